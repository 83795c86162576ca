package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brabetia.language.R;
import com.brabetia.language.data.entity.MyLanguage;

/* Updates the text screen: source language (kind 0), target language (kind 1) or the translation. */
public final class LanguageTextObserver implements Observer {
    public final int kind;
    public final TextFragment fragment;

    /**
     * kind also fixes the value type: MyLanguage for 0 and 1, String for any other kind.
     */
    public LanguageTextObserver(TextFragment textFragment, int i) {
        this.kind = i;
        this.fragment = textFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 sets tv_left and tv_name_source, kind 1 sets tv_right and tv_name_target; other
        // kinds handle translation text.
        int i = this.kind;
        View view = null;
        if (i != 0) {
            if (i != 1) {
                Fragment textFragment = this.fragment;
                String str = (String) obj;
                // A null translation changes nothing, so the progress bar stays as it is.
                if (str != null) {
                    View rootView = textFragment.getView();
                    ((ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.loadPb))).setVisibility(View.GONE);
                    View rootView2 = textFragment.getView();
                    ((TextView) (rootView2 != null ? rootView2.findViewById(R.id.edit_target) : view)).setText(str);
                    return;
                }
                return;
            }
            Fragment textFragment2 = this.fragment;
            MyLanguage myLanguage = (MyLanguage) obj;
            // Both target labels get the same display name.
            View rootView3 = textFragment2.getView();
            ((TextView) (rootView3 == null ? null : rootView3.findViewById(R.id.tv_right)))
                    .setText(myLanguage.getDisplayName());
            View rootView4 = textFragment2.getView();
            ((TextView) (rootView4 != null ? rootView4.findViewById(R.id.tv_name_target) : view))
                    .setText(myLanguage.getDisplayName());
            return;
        }
        Fragment textFragment3 = this.fragment;
        MyLanguage myLanguage2 = (MyLanguage) obj;
        View rootView5 = textFragment3.getView();
        ((TextView) (rootView5 == null ? null : rootView5.findViewById(R.id.tv_left)))
                .setText(myLanguage2.getDisplayName());
        View rootView6 = textFragment3.getView();
        ((TextView) (rootView6 != null ? rootView6.findViewById(R.id.tv_name_source) : view))
                .setText(myLanguage2.getDisplayName());
    }
}
