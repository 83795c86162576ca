// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's GeneratedMessageLite, the base of its messages; copy() makes the mutable copy
// a builder writes to.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public abstract class cc implements fc, Cloneable {
    public cc copy() {
        try {
            return (cc) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
