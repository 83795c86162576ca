package app.ui.callbacks;

import android.view.View;

import com.brabetia.language.ui.MainActivity;

/**
 * Shared listener whose click does nothing. One instance serves all callers.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int comp_tag = MainActivity.INITIAL_INDEX;
    }
}
