/*
 * Immutable value implementation of RecognizerOptions. Equality, hash and string form all use the
 * three fields.
 */
package ocr.vkp;

public final class RecognizerOptionsImpl extends RecognizerOptions {
    public final String configLabel;
    public final String modelDir;
    public final boolean useGoogleOcr;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so it equals any RecognizerOptions subclass with the same
        // values. A null label or model dir on this side throws NullPointerException.
        if (o instanceof RecognizerOptions) {
            RecognizerOptions options = (RecognizerOptions) o;
            if (this.configLabel.equals(options.getConfigLabel()) && this.modelDir.equals(options.getModelDir()) && this.useGoogleOcr == options.isUseGoogleOcr()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int flagHash = 1231;
        // Same scheme as the other value classes: each field's hash is XORed in and multiplied by
        // the prime 1000003. The flag then adds 1231 for true or 1237 for false, as
        // Boolean.hashCode does.
        int hashCode = (((this.configLabel.hashCode() ^ 1000003) * 1000003) ^ this.modelDir.hashCode()) * 1000003;
        if (!this.useGoogleOcr) {
            flagHash = 1237;
        }
        return hashCode ^ flagHash;
    }

    public final String toString() {
        // 69 is the 64 characters of fixed text plus five for "false"; a null label or model dir
        // throws NullPointerException here.
        StringBuilder sb = new StringBuilder(this.configLabel.length() + 69 + this.modelDir.length());
        sb.append("VkpTextRecognizerOptions{configLabel=");
        sb.append(this.configLabel);
        sb.append(", modelDir=");
        sb.append(this.modelDir);
        sb.append(", useGoogleOcr=");
        sb.append(this.useGoogleOcr);
        sb.append("}");
        return sb.toString();
    }

    public RecognizerOptionsImpl(String configLabel, String modelDir, boolean useGoogleOcr) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.useGoogleOcr = useGoogleOcr;
    }

    @Override
    public final String getConfigLabel() {
        return this.configLabel;
    }

    @Override
    public final String getModelDir() {
        return this.modelDir;
    }

    @Override
    public final boolean isUseGoogleOcr() {
        return this.useGoogleOcr;
    }
}
