/*
 * Wraps a message in the bc superclass and routes builder calls by a stored kind. The int
 * constructor picks a default instance through select and keeps the id as the kind, while the
 * MutableMessage constructor fixes the kind at 15. For kind 15, both i and l_4 return
 * buildPartialMessage, and m replaces the message's fields with a clone after the superclass runs.
 * Every other kind falls through to the superclass.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.g7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.jb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.t8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.va_2;

public class DefaultTypeBase extends bc {
    /**
     * Fixed at construction and read by i, l_4 and m to choose a path: 15 for the MutableMessage
     * constructor, otherwise the id passed in.
     */
    public final int kind;

    // Default message instance for the given kind.
    private static <T> T select(int id) {
        switch (id) {
            case 1: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.d0_2.s();
            case 2: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.r0_2.s();
            case 3: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.c1_2.s();
            case 4: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.i2_2.s();
            case 5: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.s2_2.s();
            case 6: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.b3_2.s();
            case 7: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.a4_2.s();
            case 8: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.c4_2.s();
            case 9: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.c5_2.s();
            case 10: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.m6_2.s();
            case 11: return (T) g7_2.s();
            case 12: return (T) t8_2.s();
            case 13: return (T) va_2.s();
            case 14: return (T) jb_2.s();
            // Ids outside 1 to 14, such as 0, 15 or negatives, all land here.
            default: return (T) com.google.android.gms.internal.mlkit_vision_text_bundled_common.o_2.s();
        }
    }

    public DefaultTypeBase(MutableMessage msg) {
        super(msg);
        this.kind = 15;
    }

    @Override
    public fc i() {
        switch (this.kind) {
            case 15:
                return buildPartialMessage();
            default:
                return l_4();
        }
    }

    @Override
    public cc l_4() {
        switch (this.kind) {
            case 15:
                return buildPartialMessage();
            default:
                return super.l_4();
        }
    }

    @Override
    public void m() {
        switch (this.kind) {
            case 15:
                super.m();
                MutableMessage msg = (MutableMessage) this.t;
                // The clone is taken after super.m() returns, so it copies the fields as they
                // stand then, and the message afterwards points at the clone rather than the
                // earlier fields object.
                msg.fields = msg.fields.clone();
                return;
            default:
                super.m();
                return;
        }
    }

    public MutableMessage buildPartialMessage() {
        // When u is set, the held message is returned as it is, and both f on its fields and the
        // superclass l_4 are skipped.
        if (this.u) {
            return (MutableMessage) this.t;
        }
        ((MutableMessage) this.t).fields.f();
        return (MutableMessage) super.l_4();
    }

    /**
     * For example, id 3 stores c1_2's default instance and kind 3, so i delegates to l_4, which in
     * turn calls super.l_4().
     */
    public DefaultTypeBase(int id) {
        super(select(id));
        this.kind = id;
    }
}
