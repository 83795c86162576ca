/*
 * Writes a language's display name into one label of the camera fragment's view each time the
 * observed value changes; kind 0 targets tv_left and every other kind targets tv_right.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brabetia.language.R;
import com.brabetia.language.data.entity.MyLanguage;

/* Shows the selected source (kind 0) or target language on the camera screen. */
public final class LanguageLabelObserver implements Observer {
    public final int kind;
    public final CameraFragment fragment;

    /**
     * Kind is fixed per observer, so each label needs its own instance.
     */
    public LanguageLabelObserver(CameraFragment cameraFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        View view = null;
        if (kind == 0) {
            Fragment cameraFragment = this.fragment;
            MyLanguage language = (MyLanguage) obj;
            // The view is looked up on every change instead of being cached, so the update reaches
            // whatever view the fragment holds at that moment.
            View rootView = cameraFragment.getView();
            ((TextView) (rootView != null ? rootView.findViewById(R.id.tv_left) : view))
                    .setText(language.getDisplayName());
            return;
        }
        Fragment cameraFragment = this.fragment;
        MyLanguage language = (MyLanguage) obj;
        View rootView = cameraFragment.getView();
        ((TextView) (rootView != null ? rootView.findViewById(R.id.tv_right) : view))
                .setText(language.getDisplayName());
    }
}
