/*
 * Transform that returns a zbsm's s field; PipelineDetector joins these with newlines to form the
 * frame's text.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsm;

import shared.Transform;

public final class TextParcelExtractor implements Transform {
    public static final TextParcelExtractor INSTANCE = new TextParcelExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((zbsm) obj).s;
    }
}
