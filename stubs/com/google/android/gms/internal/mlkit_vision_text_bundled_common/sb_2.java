// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's ByteString: zbd() = size, zbb(i) = byteAt.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public abstract class sb_2 {
    public abstract int zbd();

    public abstract byte zbb(int index);
}
