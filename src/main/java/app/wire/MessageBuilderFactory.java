/*
 * Builds on bc from a default message chosen by an integer id. A private select maps ids 1 to 16
 * to the s() instance of sixteen classes and maps any other id to p_2.s(). The id is used once, in
 * the constructor, and is not stored, so nothing later depends on it.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ga_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.kb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.wa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z7_2;

public final class MessageBuilderFactory extends bc {
    // Default message instance for the given kind.
    private static <T> T select(int id) {
        switch (id) {
            case 1: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.e0_2.s();
            case 2: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.z1_2.s();
            case 3: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.k3_2.s();
            case 4: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.s3_2.s();
            case 5: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.l4_2.s();
            case 6: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.v4_2.s();
            case 7: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.m5_2.s();
            case 8: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.u5_2.s();
            case 9: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.f6_2.s();
            case 10: return (T) r7_2.s();
            case 11: return (T) z7_2.s();
            case 12: return (T) k8_2.s();
            case 13: return (T) s9_2.s();
            case 14: return (T) ga_2.s();
            case 15: return (T) wa_2.s();
            case 16: return (T) kb_2.s();
            // For example, 0, 17 or -1 all return p_2.s(), so no id raises an error here.
            default: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.p_2.s();
        }
    }

    public MessageBuilderFactory(int id) {
        // select runs before the superclass constructor because its result is the argument, so the
        // choice cannot read instance state.
        super(select(id));
    }
}
