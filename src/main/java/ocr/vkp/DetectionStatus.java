/*
 * Abstract detection status over a c9_2 value: ok and fromException both build a
 * StatusWithException, and isOk is the negation of that value's zbc result.
 */
package ocr.vkp;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c9_2;

public abstract class DetectionStatus {
    public abstract c9_2 getRemoteException();

    public final boolean isOk() {
        return !getRemoteException().zbc();
    }

    public static DetectionStatus fromException(RemoteException exception) {
        return new StatusWithException(c9_2.zbe(exception));
    }

    public static DetectionStatus ok() {
        return new StatusWithException(c9_2.zbd());
    }
}
