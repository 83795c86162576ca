/*
 * Runs text recognition on bitmaps through one native pipeline held in a static field, so all
 * detectors in the process share it. Each instance keeps only its own initialized flag. initialize
 * closes the shared pipeline if it was built for another config label, builds and starts one when
 * none exists, and reports failures as a status instead of throwing. detect calls initialize on
 * every frame and then groups the pipeline's lines into blocks. closePipeline stops and releases
 * the native pipeline and clears the static field, after which any detector's next call rebuilds
 * it.
 */
package ocr.vkp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.b9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.bc;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.r8_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ta_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;
import com.google.android.libraries.vision.visionkit.pipeline.alt.PipelineException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collection.ListTransforms;
import pointutil.PointLists;

public final class PipelineDetector {
    /**
     * Static and shared across instances, so a close or rebuild by one detector is seen by all
     * others.
     */
    public static ConfiguredPipeline pipeline;
    public boolean initialized = false;
    public final RecognizerOptions options;
    public boolean useGoogleOcr = true;

    public PipelineDetector(Context context, RecognizerOptions options) {
        this.options = options;
    }

    /**
     * Returns a status rather than throwing, so detect can pass a failure straight into its
     * result.
     */
    public final DetectionStatus initialize() {
        if (!isConfigUnchanged()) {
            closePipeline();
        }

        // Already started on a matching pipeline that no other detector has closed; nothing more
        // to do.
        if (this.initialized && pipeline != null) {
            return DetectionStatus.ok();
        }

        // Builds the config bottom-up: model dir, label and flag go into a b4_2, which goes into
        // an a7_2 with an r8_2, and that a7_2 and a p7_2 go into the o6_2 given to
        // ConfiguredPipeline.
        if (pipeline == null) {
            RecognizerOptions options = this.options;
            boolean useGoogleOcr = options.isUseGoogleOcr();
            String configLabel = options.getConfigLabel();
            String modelDir = options.getModelDir();

            bc s = o6_2.t();

            bc s2 = a7_2.s();

            bc s3 = b4_2.s();
            if (s3.u) {
                s3.m();
                s3.u = false;
            }
            b4_2.u((b4_2) s3.t, modelDir);
            if (s3.u) {
                s3.m();
                s3.u = false;
            }
            b4_2.v((b4_2) s3.t, configLabel);
            if (s3.u) {
                s3.m();
                s3.u = false;
            }
            b4_2.w((b4_2) s3.t, useGoogleOcr);
            b4_2 modelConfig = (b4_2) s3.k();

            if (s2.u) {
                s2.m();
                s2.u = false;
            }
            a7_2.u((a7_2) s2.t, modelConfig);

            // Only the non-Google path calls a7_2.w on the config.
            if (!useGoogleOcr) {
                if (s2.u) {
                    s2.m();
                    s2.u = false;
                }
                a7_2.w((a7_2) s2.t);
            }

            bc s4 = r8_2.s();
            if (s4.u) {
                s4.m();
                s4.u = false;
            }
            r8_2.u((r8_2) s4.t);
            if (s2.u) {
                s2.m();
                s2.u = false;
            }
            a7_2.v((a7_2) s2.t, (r8_2) s4.k());

            if (s.u) {
                s.m();
                s.u = false;
            }
            o6_2.w((o6_2) s.t, (a7_2) s2.k());

            bc s5 = p7_2.s();
            if (s5.u) {
                s5.m();
                s5.u = false;
            }
            p7_2.u((p7_2) s5.t);
            if (s.u) {
                s.m();
                s.u = false;
            }
            o6_2.v((o6_2) s.t, (p7_2) s5.k());

            o6_2 pipelineConfig = (o6_2) s.k();
            // The stored label is what isConfigUnchanged later compares against.
            pipeline = new ConfiguredPipeline(pipelineConfig, configLabel, useGoogleOcr ? "mlkit_google_ocr_pipeline" : "mlkit_ocr_pipeline");
        }
        try {
            // A detector whose flag is false still calls b on a pipeline another detector built,
            // and only sets its flag once that call returns.
            pipeline.b();
            this.initialized = true;
            return DetectionStatus.ok();
        } catch (PipelineException e) {
            String rootCause = (String) e.getRootCauseMessage().zbb("");
            // An empty root cause message leaves just the fixed prefix.
            return DetectionStatus.fromException(new RemoteException(rootCause.length() != 0 ? "Failed to initialize detector. ".concat(rootCause) : "Failed to initialize detector. "));
        }
    }

    /**
     * Runs one frame through the pipeline: its lines become line parcels (MatrixMapper), lines of
     * one block a block parcel with their joined text and the language most of them have, and the
     * blocks the frame's text parcel.
     */
    public final RecognitionResult detect(Bitmap frame) {
        DetectionStatus status = initialize();
        if (!status.isOk()) {
            return RecognitionResult.forStatus(status);
        }
        // Calling initialize first means a label change between frames closes and rebuilds the
        // pipeline before this frame runs.
        List<ta_2> lines;
        try {
            lines = pipeline.process(frame);
        } catch (PipelineException e) {
            return RecognitionResult.forStatus(DetectionStatus.fromException(new RemoteException("Failed to run detector. " + e.getRootCauseMessage().zbb(""))));
        }
        // LinkedHashMap keeps blocks in the order their first line arrived, and lines within a
        // block keep pipeline order. With no lines the frame text becomes an empty string and the
        // block list is empty.
        Map<Integer, List<ta_2>> byBlock = new LinkedHashMap<>();
        for (ta_2 line : lines) {
            byBlock.computeIfAbsent(line.block, k -> new ArrayList<>()).add(line);
        }
        List<zbsm> blocks = new ArrayList<>();
        for (List<ta_2> blockLines : byBlock.values()) {
            // new Matrix() is the identity, so mode 0 boxes are the line points themselves.
            List<zbsq> parcels = ListTransforms.mapList(blockLines, new MatrixMapper(new Matrix(), 0));
            Map<String, Integer> languages = new HashMap<>();
            // Each line adds two points, its box's top-left and bottom-right, and the block's box
            // is computed from these.
            List<Point> corners = new ArrayList<>();
            for (zbsq parcel : parcels) {
                languages.merge(parcel.language, 1, Integer::sum);
                corners.add(new Point(parcel.boundingBox.left, parcel.boundingBox.top));
                corners.add(new Point(parcel.boundingBox.right, parcel.boundingBox.bottom));
            }
            // Each block has at least one line, so the map is never empty and max cannot throw.
            // For lines in en, en and de the counts are en=2 and de=1, giving en. On ties, the
            // winner is whichever entry the HashMap iterates first.
            String language = ((Map.Entry<String, Integer>) Collections.max(languages.entrySet(), EntryValueComparator.INSTANCE)).getKey();
            String text = String.join("\n", ListTransforms.mapList(parcels, TextBlockExtractor.INSTANCE));
            blocks.add(new zbsm(text, PointLists.boundingBox(corners), corners, language, parcels));
        }
        String text = String.join("\n", ListTransforms.mapList(blocks, TextParcelExtractor.INSTANCE));
        return new RecognitionResults(DetectionStatus.ok(), new zbss(text, blocks), false);
    }

    public final void closePipeline() {
        if (pipeline != null) {
            // Only a detector that started the pipeline stops it first. A zero handle or a failed
            // stop throws before anything is released, leaving the static field and flags
            // unchanged.
            if (this.initialized) {
                long handle = pipeline.c;
                if (handle == 0L) {
                    throw new IllegalStateException("Pipeline has been closed or was not initialized");
                }
                if (!pipeline.b.stop(handle)) {
                    throw new IllegalStateException("Pipeline did not stop successfully.");
                }
            }
            com.google.android.libraries.vision.visionkit.pipeline.alt.c_2 current = pipeline;

            // Releases the native pipeline once, under its lock.
            synchronized (current) {
                long handle = current.c;
                // The zero check limits the release to once per pipeline object, and setting c to
                // zero marks it released.
                if (handle != 0L) {
                    current.b.stop(handle);
                    current.b.close(current.c, current.d, current.e, current.f);
                    current.c = 0L;
                    current.b.zba();
                }
            }
            // The next initialize on any detector builds a fresh pipeline.
            pipeline = null;

        }
        // Runs even when no pipeline existed, so repeated calls are harmless.
        this.initialized = false;
        this.useGoogleOcr = true;
    }

    /**
     * Whether there is no pipeline yet or the existing one was built for the current config label.
     */
    public final boolean isConfigUnchanged() {
        return pipeline == null || b9_2.a(pipeline.configLabel, this.options.getConfigLabel());
    }
}
