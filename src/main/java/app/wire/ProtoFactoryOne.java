/*
 * Maps an integer to one of seventeen values and hands it to the superclass constructor. The
 * constructor passes i to select, whose switch calls the static s() of the chosen class; no result
 * is stored, so each new instance triggers its own s() call.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.da_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.e7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x7_2;

public final class ProtoFactoryOne extends bc {

    public ProtoFactoryOne(int i) {
        // The selection runs in a static helper because nothing on the instance may be used before
        // the super call completes.
        super(select(i));
    }

    /**
     * The unchecked cast is erased, so T only takes the type the super call expects and any actual
     * type check happens at that call.
     */
    @SuppressWarnings("ConstantConditions")
    private static <T> T select(int i) {
        switch (i) {
            case 1:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.n0_2.s();
            case 2:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.w1_2.s();
            case 3:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.p2_2.s();
            case 4:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.q3_2.s();
            case 5:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.y3_2.s();
            case 6:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.r4_2.s();
            case 7:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.a5_2.s();
            case 8:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.k6_2.s();
            case 9:
                return (T)u6_2.s();
            case 10:
                return (T)e7_2.s();
            case 11:
                return (T)x7_2.s();
            case 12:
                return (T)j8_2.s();
            case 13:
                return (T)q8_2.s();
            case 14:
                return (T)q9_2.s();
            case 15:
                return (T)da_2.s();
            case 16:
                return (T)sa_2.s();
            // Values below 1 or above 16, including 0, land here and use a0_2.s(); for example i 9
            // picks u6_2.s() instead.
            default:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.a0_2.s();
        }
    }
}
