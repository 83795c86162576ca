/*
 * Session that owns one PipelineDetector: initialize creates and starts it, recognize runs a
 * bitmap through it, and close releases the pipeline. Every failed status is thrown as the
 * RemoteException that zba returns from the status's c9_2 value. initialize must run before
 * recognize, since detector stays null until then.
 */
package ocr.vkp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;

import wrapper.ObjectUnwrapper;
import wrapper.WrappedObject;

public final class TextRecognizerSession extends w9_2 {

    /**
     * Null until initialize; recognize before that throws NullPointerException.
     */
    public PipelineDetector detector;

    public final Context context;

    public final String configLabel;

    public TextRecognizerSession(Context context, String configLabel) {
        this.context = context;
        this.configLabel = configLabel;
    }

    @Override
    public void initialize() throws RemoteException {
        // Uses the app's no-backup files directory as the model dir, with Google OCR turned on.
        detector = new PipelineDetector(context, new RecognizerOptionsImpl(configLabel, context.getNoBackupFilesDir().getPath(), true));
        DetectionStatus status = detector.initialize();
        if (!status.isOk()) throw (RemoteException) status.getRemoteException().zba();
    }

    @Override
    public zbss recognize(WrappedObject frame) throws RemoteException {
        RecognitionResult result = detector.detect((Bitmap) ObjectUnwrapper.unwrap(frame));
        if (!result.getStatus().isOk()) throw (RemoteException) result.getStatus().getRemoteException().zba();
        return result.getTextParcel();
    }

    @Override
    public void close() {
        // Closing the detector releases the static pipeline that every detector in the process
        // shares.
        if (detector != null) detector.closePipeline();
    }
}
