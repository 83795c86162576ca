// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: an immutable list helper: zbi() = the empty list.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Collections;
import java.util.List;

public final class k9_2 {
    private k9_2() {}

    public static List zbi() { return Collections.emptyList(); }
}
