/*
 * Dialog key listener, shared as a single INSTANCE, that handles no keys.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class NoOpKeyListener implements DialogInterface.OnKeyListener {
    public static final NoOpKeyListener INSTANCE = new NoOpKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed, so the dialog's default key handling
        // still runs.
        return false;
    }
}
