// Stand-in for the VisionKit pipeline's failure (see c_2): getRootCauseMessage() is an optional message.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c9_2;

public final class PipelineException extends Exception {
    public PipelineException(String message) {
        super(message);
    }

    public c9_2 getRootCauseMessage() {
        return getMessage() == null ? c9_2.zbd() : c9_2.zbe(getMessage());
    }
}
