/*
 * Abstract result of one detection: a status, a text parcel and a cold-call flag. forStatus builds
 * a status-only result with empty text, k9_2.zbi() as the block list and the flag false.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;

public abstract class RecognitionResult {
    public abstract zbss getTextParcel();
    public abstract DetectionStatus getStatus();
    public abstract boolean isFromColdCall();
    public static RecognitionResult forStatus(DetectionStatus status) {
        return new RecognitionResults(status, new zbss("", k9_2.zbi()), false);
    }
}
