// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the recognised text of a frame and its blocks (zbsm).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

public final class zbss {
    public final String text;
    public final List blocks;

    public zbss(String text, List blocks) {
        this.text = text;
        this.blocks = blocks;
    }
}
