/*
 * Dialog button handler whose kind picks the action. Kind 0 dismisses and finishes the photo
 * screen, kind 1 dismisses and opens the main screen, and any other kind dismisses and runs a
 * callback.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.brabetia.language.ui.MainActivity;
import com.brabetia.language.ui.PhotoActivity;
import kotlin.jvm.internal.Intrinsics;

import functions.Action;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The caller chooses kind and must pass 0 or 1 here. Any other value reaches the default
     * branch, which casts the target to Action.
     */
    public DialogClickListener(PhotoActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public DialogClickListener(Action callback) {
        this.kind = 2;
        this.target = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Activity activity = (PhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialogInterface.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (PhotoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialogInterface.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            default: {
                Action callback = (Action) this.target;
                Intrinsics.checkNotNullParameter(callback, "$blcok");
                // The dialog is dismissed before the callback runs, so the callback always sees it
                // already closed.
                dialogInterface.dismiss();
                callback.invoke();
                return;
            }
        }
    }
}
