/*
 * Passes the value returned by e2_2.t() to the superclass constructor.
 */
package app.wire;

public final class DefaultTypeHolder extends DefaultTypeBase {

        public DefaultTypeHolder() {
            super(com.google.android.gms.internal.mlkit_vision_text_bundled_common.e2_2.t());
        }
    }
