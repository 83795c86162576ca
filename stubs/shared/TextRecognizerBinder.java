// Stand-in for ML Kit's text recognizer binder interface (under the app-side package name
// "shared"): a session that is set up once, recognises frames and is closed.
package shared;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;

import wrapper.WrappedObject;

public interface TextRecognizerBinder {
    void initialize() throws RemoteException;

    zbss recognize(WrappedObject frame) throws RemoteException;

    void close();
}
