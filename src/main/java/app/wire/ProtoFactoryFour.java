/*
 * Passes one of nineteen values, picked by an integer, to the superclass constructor: the
 * constructor hands op to select, which calls the static s() of the matching class and returns the
 * result unchanged. Nothing is cached here, so every construction makes a fresh s() call.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ac;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fa_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ua_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.y7_2;

public final class ProtoFactoryFour extends bc {

    public ProtoFactoryFour(final int op) {
        // select has to be static because a constructor cannot use the instance before super runs,
        // and the value is needed as the super argument.
        super(select(op));
    }

    /**
     * T is inferred from the super call, and since T is erased the cast checks nothing inside
     * select; a type mismatch would surface where the value reaches the superclass constructor.
     */
    @SuppressWarnings("ConstantConditions")
    private static <T> T select(final int op) {
        switch (op) {
            case 1:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.c0_2.s();
            case 2:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.s0_2.s();
            case 3:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.b1_2.s();
            case 4:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.n1_2.s();
            case 5:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.y1_2.s();
            case 6:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2.s();
            case 7:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.k4_2.s();
            case 8:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.u4_2.s();
            case 9:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.l5_2.s();
            case 10:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.t5_2.s();
            case 11:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.b6_2.s();
            case 12:
                return (T)v6_2.s();
            case 13:
                return (T)y7_2.s();
            case 14:
                return (T)i8_2.s();
            case 15:
                return (T)r9_2.s();
            case 16:
                return (T)fa_2.s();
            case 17:
                return (T)ua_2.s();
            case 18:
                return (T)ac.s();
            // Any op outside 1 to 18, such as 0, 19 or a negative value, falls back to n_2.s();
            // for comparison, op 12 selects v6_2.s().
            default:
                return (T)com.google.android.gms.internal.mlkit_vision_text_bundled_common.n_2.s();
        }
    }
}
