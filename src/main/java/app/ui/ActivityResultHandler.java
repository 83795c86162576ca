/*
 * Routes activity results to one of three targets, with kind fixed by the constructor used: the
 * CameraFragment constructor sets 0, the VpnFragment one sets 1 and the VpnRequestActivity one
 * sets 2. onActivityResult casts both the stored target and the result object to the types its
 * kind expects, so each handler has to be registered for the matching result type.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.brabetia.language.ui.PhotoActivity;
import com.github.shadowsocks.VpnRequestActivity;
import com.github.shadowsocks.core.R;

/* Activity result callbacks; kind selects which one runs. */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    /**
     * Held as Object and cast back according to kind.
     */
    public final Object target;

    public ActivityResultHandler(CameraFragment cameraFragment) {
        this.kind = 0;
        this.target = cameraFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                // Open the picked image in PhotoActivity
                Fragment fragment = (CameraFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                Intent resultData = result.getData();
                // A cancelled pick, or one without data or a URI, starts nothing.
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Uri uri = resultData.getData();
                    if (uri != null) {
                        Intent intent = new Intent(fragment.getContext(), PhotoActivity.class);
                        intent.setData(uri);
                        // The photo screen is started for a result with request code 1000.
                        fragment.startActivityForResult(intent, 1000);
                    }
                }
                return;
            }
            case 1: {
                VpnFragment vpnFragment = (VpnFragment) this.target;
                ActivityResult result = (ActivityResult) obj;
                // The VPN starts only after an OK result.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    vpnFragment.startVpn();
                }
                return;
            }
            default: {
                Activity activity = (VpnRequestActivity) this.target;
                // This result is a Boolean, not an ActivityResult; unboxing it in the test throws
                // if it is null.
                Boolean denied = (Boolean) obj;
                if (denied) {
                    Toast.makeText(activity, R.string.vpn_permission_denied, Toast.LENGTH_LONG).show();
                }
                // The activity finishes whether or not the toast was shown.
                activity.finish();
                return;
            }
        }
    }

    public ActivityResultHandler(VpnFragment vpnFragment) {
        this.kind = 1;
        this.target = vpnFragment;
    }

    public ActivityResultHandler(VpnRequestActivity vpnRequestActivity) {
        this.kind = 2;
        this.target = vpnRequestActivity;
    }
}
