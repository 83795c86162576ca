/*
 * Pairs the vision pipeline base class with the config label it was built from, so
 * PipelineDetector can tell whether a later label still matches.
 */
package ocr.vkp;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o6_2;

public final class ConfiguredPipeline extends com.google.android.libraries.vision.visionkit.pipeline.alt.c_2 {
    public final String configLabel;

    public ConfiguredPipeline(o6_2 pipelineConfig, String configLabel, String pipelineName) {
        super(pipelineConfig, pipelineName);
        this.configLabel = configLabel;
    }
}
