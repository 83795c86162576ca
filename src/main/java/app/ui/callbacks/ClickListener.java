/*
 * One click handler serving several screens: the constructor used records a kind and a target, and
 * onClick switches on that kind to act on the target. Kinds 0 and 2 trigger a back press on their
 * activity, kind 1 hides the main screen's overlay, and kind 3 logs a cancel event and dismisses a
 * dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.brabetia.language.R;
import com.brabetia.language.ui.LocationsActivity;
import com.brabetia.language.ui.MainActivity;
import com.brabetia.language.ui.ResultActivity;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AnalyticsLogger;

import control.StateController;

public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor; onClick casts target according to it, so kind and target type must
     * always match.
     */
    public final int kind;
    public final Object target;

    public ClickListener(LocationsActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickListener(MainActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ClickListener(ResultActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ClickListener(Dialog dialog) {
        this.kind = 3;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ComponentActivity activity = (LocationsActivity) this.target;
                // Kotlin's check throws NullPointerException if the target is null, before any
                // action runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the back-pressed dispatcher lets any registered back callbacks
                // handle the press before the default finish.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                AppCompatActivity this_ = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // GONE takes the overlay out of layout, not just makes it invisible.
                this_.findViewById(R.id.layout_mantle).setVisibility(View.GONE);
                return;
            }
            case 2: {
                ComponentActivity activity = (ResultActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                Dialog this_ = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(this_, "$this_apply");
                // The cancel event is logged before the dialog is dismissed.
                AnalyticsLogger.logEvent("ST_Popup_Cancel");
                this_.dismiss();
                return;
            }
            default: {
                StateController this_ = (StateController) this.target;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Only states 1 and 3 forward the click to handleClick; every other state value
                // ignores it.
                int state = this_.state;
                if (state == 3) {
                    this_.handleClick();
                    return;
                } else if (state == 1) {
                    this_.handleClick();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
