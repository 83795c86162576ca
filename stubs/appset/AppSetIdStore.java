// Stand-in for Play services' app set ID store (play-services-appset, under the app-side package
// name "appset"), which no registry here serves.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    /** An app set ID is kept for 13 months after it was last used. */
    public static final long LIFETIME = 400L * 24 * 60 * 60 * 1000;
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** When the stored ID expires: its last use plus the lifetime. */
    public long expiryTime() {
        return preferences(context).getLong("app_set_id_last_used_time", -1L) + LIFETIME;
    }

    /** Records a use of the stored ID. */
    public static void touch(Context context) throws AppSetIdException {
        if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
