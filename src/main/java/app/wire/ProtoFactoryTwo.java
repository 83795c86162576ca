/*
 * Selects one of nineteen values by an integer and passes it to the superclass constructor. The
 * constructor calls the static select, whose switch invokes the static s() of the class matching i
 * and returns that result; no value is held, so each instance gets a fresh s() call.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.hb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z8_2;

public final class ProtoFactoryTwo extends bc {

    public ProtoFactoryTwo(int i) {
        // select is static because the super argument has to be produced before any instance
        // member is usable.
        super(select(i));
    }

    /**
     * T is inferred from the super call; because the cast is erased it verifies nothing in select,
     * and a wrong type would only fail when the value reaches the superclass constructor.
     */
    @SuppressWarnings("ConstantConditions")
    private static <T> T select(int i) {
        switch (i) {
            case 1:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.p0_2.s();
            case 2:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.a1_2.s();
            case 3:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.m1_2.s();
            case 4:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.x1_2.s();
            case 5:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.h2_2.s();
            case 6:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.a3_2.s();
            case 7:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.i3_2.s();
            case 8:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.j4_2.s();
            case 9:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2.s();
            case 10:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.k5_2.s();
            case 11:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.s5_2.s();
            case 12:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.a6_2.s();
            case 13:
                return (T)o7_2.s();
            case 14:
                return (T)w7_2.s();
            case 15:
                return (T)g8_2.s();
            case 16:
                return (T)z8_2.s();
            case 17:
                return (T)p9_2.s();
            case 18:
                return (T)hb_2.s();
            // Any i below 1 or above 18, for instance 0 or 25, falls through to l0_2.s(), while i
            // 13 gives o7_2.s().
            default:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.l0_2.s();
        }
    }
}
