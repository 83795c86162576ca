package features

import java.io.File
import java.io.FilenameFilter

/** Accepts the ANR report files that FeatureUploader keeps. */
class FeatureFilter : FilenameFilter {
    /**
     * The whole name must match: "anr_log_42.json" passes, while "anr_log_.json" and
     * "anr_log_42.json.tmp" do not.
     */
    override fun accept(dir: File, name: String) = name.matches(Regex("^anr_log_[0-9]+\\.json$"))

    companion object {
        // The filter holds no state, so one shared instance serves every listing.
        val instance = FeatureFilter()
    }
}
