package ocr.vkp;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w9_2;

/**
 * Holds the context and config label; the detector is attached after construction.
 */
public final class TextRecognizerSession extends w9_2 {

    public PipelineDetector detector;

    public final Context context;

    public final String configLabel;

    public TextRecognizerSession(Context context, String configLabel) {
        this.context = context;
        this.configLabel = configLabel;
    }
}
