// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's GeneratedMessageLite.Builder: t is the message being built, u whether it was
// built (later writes then copy it first, m), l_4 = buildPartial, k = build, i = buildPartial as a MessageLite.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public class bc {
    public final cc defaultInstance;
    public cc t;
    public boolean u;

    public bc(cc defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.t = defaultInstance.copy();
        this.u = false;
    }

    public void m() {
        t = t.copy();
    }

    public cc l_4() {
        u = true;
        return t;
    }

    /**
     * Skips protobuf-lite build()'s uninitialized-message check.
     */
    public cc k() {
        return l_4();
    }

    public fc i() {
        return l_4();
    }
}
