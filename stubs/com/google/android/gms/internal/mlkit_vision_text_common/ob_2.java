// Stand-in for ML Kit's internal function interface of the text client (shrunk name ob_2).
package com.google.android.gms.internal.mlkit_vision_text_common;

public interface ob_2 {
    Object zza(Object obj);
}
