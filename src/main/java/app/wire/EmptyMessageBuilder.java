/*
 * Builds on bc starting from b4_2.t(), and both constructors hand the superclass that same value.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;

public final class EmptyMessageBuilder extends bc {
    public EmptyMessageBuilder() {
        super(com.google.android.gms.internal.mlkit_vision_text_bundled_common.b4_2.t());
    }
    public EmptyMessageBuilder(BuilderOptions options) {
        super(com.google.android.gms.internal.mlkit_vision_text_bundled_common.b4_2.t());
    }
}
