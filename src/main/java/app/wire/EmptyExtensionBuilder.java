/*
 * Builds on bc starting from p7_2.t(), and both constructors pass that same value to the
 * superclass.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p7_2;

public final class EmptyExtensionBuilder extends bc {
    public EmptyExtensionBuilder() {
        super(p7_2.t());
    }
    public EmptyExtensionBuilder(b9_2 options) {
        super(p7_2.t());
    }
}
