/*
 * Handles clicks on the camera screen, with the action chosen by the kind given at construction: 0
 * captures a photo to a cache file, 1 opens an image chooser, 2 and 3 open language selection for
 * the current and the pending language, and any other kind logs an analytics event and forwards to
 * the fragment's VPN callback. Each action reads or writes state on the CameraFragment it was
 * built with.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.language.data.DataCenter;
import app.util2.AnalyticsLogger;
import callback.VpnCallback;
import com.brabetia.language.data.entity.MyLanguage;
import com.brabetia.language.ui.LangActivity;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

/* Click handlers of the camera screen; kind selects which one runs. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraFragment fragment;

    public ActionClickListener(CameraFragment cameraFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Take a picture; clicks within one second of the previous one are ignored
                CameraFragment cameraFragment = this.fragment;
                long currentTimeMillis = System.currentTimeMillis();
                long lastClickTime = cameraFragment.lastClickTime;
                // A lastClickTime of 0 means no earlier click. The time is updated even when a
                // click is ignored: clicks at 10000, 10600 and 11200 ms are each within 600 ms of
                // the one before, so the last two are both ignored.
                if (lastClickTime != 0L && currentTimeMillis - lastClickTime < 1000L) {
                    cameraFragment.lastClickTime = currentTimeMillis;
                } else {
                    cameraFragment.lastClickTime = currentTimeMillis;
                    ImageCapture imageCapture = cameraFragment.imageCapture;
                    // Without an ImageCapture nothing is taken, though the click still counts for
                    // the throttle.
                    if (imageCapture != null) {
                        // Every capture uses the same cache file name, and any existing file is
                        // deleted before the new capture is written there.
                        File file = new File(cameraFragment.requireActivity().getCacheDir(), "trans_cache.jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        // The capture callback runs on the main thread and receives both the file
                        // and the fragment.
                        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(cameraFragment.requireActivity()), new PhotoCaptureCallback(file, cameraFragment));
                    }
                }
                return;
            }
            case 1: {
                // Pick an image from the gallery
                CameraFragment cameraFragment = this.fragment;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // The chooser's result comes back through the fragment's pickImageLauncher.
                cameraFragment.pickImageLauncher.launch(Intent.createChooser(intent, "Select Picture"));
                return;
            }
            case 2: {
                CameraFragment cameraFragment = this.fragment;
                Context context = cameraFragment.requireActivity();
                Object language = DataCenter.currentLanguage.getValue();
                // Throws if the LiveData has no value yet, so a null language never reaches
                // LangActivity.start.
                Intrinsics.checkNotNull(language);
                // The last argument, 0 here and 1 for kind 3, tells LangActivity which language is
                // being chosen.
                LangActivity.start(context, (MyLanguage) language, 0);
                return;
            }
            case 3: {
                CameraFragment cameraFragment = this.fragment;
                Context context = cameraFragment.requireActivity();
                Object language = DataCenter.pendingLanguage.getValue();
                Intrinsics.checkNotNull(language);
                LangActivity.start(context, (MyLanguage) language, 1);
                return;
            }
            default: {
                CameraFragment cameraFragment = this.fragment;
                AnalyticsLogger.logEvent("ST_VPN_Click");
                VpnCallback vpnCallback = cameraFragment.listener;
                // The event is logged even when no listener is set.
                if (vpnCallback != null) {
                    vpnCallback.onVpnClick();
                }
                return;
            }
        }
    }
}
