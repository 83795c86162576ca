/*
 * Concrete DetectionStatus that holds one c9_2 value. Equality, hash and string form are all based
 * on that value.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c9_2;

public final class StatusWithException extends DetectionStatus {
    public final c9_2 remoteException;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any DetectionStatus through getRemoteException, so equality ignores the
        // concrete class.
        if (obj instanceof DetectionStatus) {
            DetectionStatus other = (DetectionStatus) obj;
            return this.remoteException.equals(other.getRemoteException());
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.remoteException.hashCode();
        // XORs the field's hash with 1000003, the same constant the other value classes use.
        return hashCode ^ 1000003;
    }

    @Override
    public String toString() {
        String exceptionText = this.remoteException.toString();
        // 27 is exactly the length of the fixed text, so the builder never grows.
        StringBuilder sb = new StringBuilder(exceptionText.length() + 27);
        sb.append("VkpStatus{remoteException=");
        sb.append(exceptionText);
        sb.append("}");
        return sb.toString();
    }

    public StatusWithException(c9_2 remoteException) {
        this.remoteException = remoteException;
    }

    @Override
    public c9_2 getRemoteException() {
        return this.remoteException;
    }
}
