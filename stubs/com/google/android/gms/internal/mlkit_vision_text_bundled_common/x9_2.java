// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the recognizer creator's binder interface: zbb = newTextRecognizer.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.os.RemoteException;

import shared.TextRecognizerBinder;
import wrapper.WrappedObject;

public abstract class x9_2 {
    public abstract TextRecognizerBinder zbb(WrappedObject context) throws RemoteException;
}
