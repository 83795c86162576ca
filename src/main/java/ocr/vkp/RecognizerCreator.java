/*
 * Creates recognizer sessions. zbb unwraps the caller's Context, makes sure the process-wide
 * SharedState exists, and returns a new TextRecognizerSession carrying the subclass's config
 * label. The session is returned uninitialized.
 */
package ocr.vkp;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x9_2;

import java.util.Objects;

import shared.SharedState;
import shared.TextRecognizerBinder;
import wrapper.ObjectUnwrapper;
import wrapper.WrappedObject;

public abstract class RecognizerCreator extends x9_2 {

    @Override
    public final TextRecognizerBinder zbb(WrappedObject ctx) throws RemoteException {
        Context c = (Context) ObjectUnwrapper.unwrap(ctx);
        // A null context fails here, before any shared state is created.
        Objects.requireNonNull(c, "null reference");
        String configLabel = getConfigLabel();
        // Lazily creates the shared instance once per process.
        synchronized (SharedState.class) {
            if (SharedState.instance == null) {
                SharedState.instance = new SharedState();
            }
        }
        TextRecognizerSession session = new TextRecognizerSession(c, configLabel);
        return session;
    }

    public abstract String getConfigLabel();
}
