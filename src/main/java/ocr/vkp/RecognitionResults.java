/*
 * Immutable value implementation of RecognitionResult. Equality, hash and string form all use the
 * three fields.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;

public final class RecognitionResults extends RecognitionResult {
    public final DetectionStatus status;
    public final zbss textParcel;
    public final boolean fromColdCall;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RecognitionResult and compares through its getters, so equality does not
        // depend on the concrete class.
        if (o instanceof RecognitionResult) {
            RecognitionResult results = (RecognitionResult) o;
            if (this.status.equals(results.getStatus()) && this.textParcel.equals(results.getTextParcel()) && this.fromColdCall == results.isFromColdCall()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int flagHash = 1231;
        // Each field's hash is XORed in and multiplied by the prime 1000003, so swapping field
        // values changes the result.
        int hashCode = (((this.status.hashCode() ^ 1000003) * 1000003) ^ this.textParcel.hashCode()) * 1000003;
        if (!this.fromColdCall) {
            flagHash = 1237;
        }
        return hashCode ^ flagHash;
    }

    public final String toString() {
        String statusText = this.status.toString();
        String textParcelText = this.textParcel.toString();
        // 52 is the 47 characters of fixed text plus five for "false"; a longer boolean text only
        // makes the builder grow.
        StringBuilder sb = new StringBuilder(statusText.length() + 52 + textParcelText.length());
        sb.append("VkpResults{status=");
        sb.append(statusText);
        sb.append(", textParcel=");
        sb.append(textParcelText);
        sb.append(", fromColdCall=");
        sb.append(this.fromColdCall);
        sb.append("}");
        return sb.toString();
    }

    public RecognitionResults(DetectionStatus status, zbss textParcel, boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        this.fromColdCall = fromColdCall;
    }

    @Override
    public final zbss getTextParcel() {
        return this.textParcel;
    }

    @Override
    public final DetectionStatus getStatus() {
        return this.status;
    }

    @Override
    public final boolean isFromColdCall() {
        return this.fromColdCall;
    }
}
