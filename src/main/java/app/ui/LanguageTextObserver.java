/*
 * Applies observed values to the text fragment's view, with kind chosen at construction: 0 and 1
 * take a language and write its display name into two labels each, and any other kind takes a
 * translated string. Views are found through getView on each change.
 */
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

    public LanguageTextObserver(TextFragment textFragment, int kind) {
        this.kind = kind;
        this.fragment = textFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        View view = null;
        if (kind != 0) {
            if (kind != 1) {
                Fragment textFragment = this.fragment;
                String translation = (String) obj;
                // A null translation leaves the progress bar and the target text as they are.
                if (translation != null) {
                    // The loading indicator is hidden first, then the translation is put into
                    // edit_target.
                    View rootView = textFragment.getView();
                    ((ProgressBar) (rootView == null ? null : rootView.findViewById(R.id.loadPb))).setVisibility(View.GONE);
                    ((TextView) (rootView != null ? rootView.findViewById(R.id.edit_target) : view)).setText(translation);
                    return;
                }
                return;
            }
            // Kind 1 writes the same name into tv_right and tv_name_target.
            Fragment textFragment = this.fragment;
            MyLanguage myLanguage = (MyLanguage) obj;
            View rootView = textFragment.getView();
            ((TextView) (rootView == null ? null : rootView.findViewById(R.id.tv_right)))
                    .setText(myLanguage.getDisplayName());
            ((TextView) (rootView != null ? rootView.findViewById(R.id.tv_name_target) : view))
                    .setText(myLanguage.getDisplayName());
            return;
        }
        // Kind 0 writes the same name into tv_left and tv_name_source.
        Fragment textFragment = this.fragment;
        MyLanguage myLanguage = (MyLanguage) obj;
        View rootView = textFragment.getView();
        ((TextView) (rootView == null ? null : rootView.findViewById(R.id.tv_left)))
                .setText(myLanguage.getDisplayName());
        ((TextView) (rootView != null ? rootView.findViewById(R.id.tv_name_source) : view))
                .setText(myLanguage.getDisplayName());
    }
}
