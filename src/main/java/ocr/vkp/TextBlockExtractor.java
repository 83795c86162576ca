/*
 * Transform that returns a zbsq's s field; PipelineDetector joins these with newlines to form each
 * block's text.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;

import shared.Transform;

public final class TextBlockExtractor implements Transform {
    public static final TextBlockExtractor INSTANCE = new TextBlockExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((zbsq) obj).s;
    }
}
