// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's MessageLite.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface fc {
}
