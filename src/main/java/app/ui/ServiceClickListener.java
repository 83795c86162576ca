/*
 * One shared listener whose every click swaps the languages through DataCenter; it keeps no state.
 */
package app.ui;

import android.view.View;

import app.language.data.DataCenter;

public final class ServiceClickListener implements View.OnClickListener {
    public static final ServiceClickListener INSTANCE = new ServiceClickListener();

    @Override
    public final void onClick(View view) {
        DataCenter.INSTANCE.swapLanguages();
    }
}
