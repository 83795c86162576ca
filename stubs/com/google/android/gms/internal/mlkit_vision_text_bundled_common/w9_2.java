// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the recognizer session's binder stub.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import shared.TextRecognizerBinder;

public abstract class w9_2 implements TextRecognizerBinder {
}
