/*
 * Builds on bc from a default message picked by an integer id. A private select maps ids 1 to 15
 * to the s() instance of fifteen classes and sends every other id to q_2.s(). The id is consumed
 * in the constructor and never stored.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ha_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u8_2;

public final class MessageBuilderSelector extends bc {
    // Default message instance for the given kind.
    private static <T> T select(int id) {
        switch (id) {
            case 1: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.f0_2.s();
            case 2: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.t0_2.s();
            case 3: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.d1_2.s();
            case 4: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.a2_2.s();
            case 5: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.j2_2.s();
            case 6: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.t2_2.s();
            case 7: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.c3_2.s();
            case 8: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.d4_2.s();
            case 9: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.e5_2.s();
            case 10: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.d6_2.s();
            case 11: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.c6_2.s();
            case 12: return (T) i7_2.s();
            case 13: return (T) q7_2.s();
            case 14: return (T) u8_2.s();
            case 15: return (T) ha_2.s();
            // For example, 0, 16 or -5 all return q_2.s(), so an unknown id never throws here.
            default: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.q_2.s();
        }
    }

    public MessageBuilderSelector(int id) {
        // select must finish before super runs, since its result is the superclass argument, so it
        // cannot rely on instance fields.
        super(select(id));
    }
}
