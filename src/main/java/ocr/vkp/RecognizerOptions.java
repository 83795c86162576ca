/*
 * Abstract options that PipelineDetector reads to build its pipeline and to check whether it still
 * matches.
 */
package ocr.vkp;

public abstract class RecognizerOptions {
    public abstract String getConfigLabel();
    public abstract String getModelDir();
    public abstract boolean isUseGoogleOcr();
}
