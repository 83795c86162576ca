/*
 * Chooses one of thirteen values by an integer and passes it to the superclass constructor through
 * the static select, which calls the matching class's static s(). Each construction repeats that
 * call; nothing is kept here.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ea_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.f7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ib_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s8_2;

public final class ProtoFactoryThree extends bc {

    public ProtoFactoryThree(int i) {
        // A static helper is used since the argument to super must be computed before the instance
        // exists.
        super(select(i));
    }

    /**
     * With T erased, the cast inside select performs no check; the type is only enforced where the
     * value is passed to super.
     */
    @SuppressWarnings("ConstantConditions")
    private static <T> T select(int i) {
        switch (i) {
            case 1:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.r2_2.s();
            case 2:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.r3_2.s();
            case 3:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2.s();
            case 4:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.b5_2.s();
            case 5:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.l6_2.s();
            case 6:
                return (T)c7_2.s();
            case 7:
                return (T)f7_2.s();
            case 8:
                return (T)n7_2.s();
            case 9:
                return (T)h8_2.s();
            case 10:
                return (T)s8_2.s();
            case 11:
                return (T)ea_2.s();
            case 12:
                return (T)ib_2.s();
            // Every i outside 1 to 12 ends up here with b0_2.s(); i 6, say, yields c7_2.s().
            default:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.b0_2.s();
        }
    }
}
