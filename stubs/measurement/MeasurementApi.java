// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;

import java.util.ArrayList;
import java.util.List;

public class MeasurementApi {
    public static final class Utils {
        public zzat createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean checkParams) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("Invalid event name");
            return new zzat(name, params);
        }
    }

    public static final class Storage {
        public final List<zzab> cleared = new ArrayList<>();

        public void clearConditional(zzab property) { cleared.add(property); }
    }

    public static final class Identity {
        private final String appId;

        Identity(String appId) { this.appId = appId; }

        public String appId() { return appId; }
    }

    public static final class Service {
        public final Config config = new Config();
        public boolean measurementEnabled = true;
        private final MeasurementManager.Logger messages = new MeasurementManager.Logger();
        private final Utils utils = new Utils();
        private final Storage storage = new Storage();
        private final Identity identity;

        public Service(String appId) { this.identity = new Identity(appId); }

        public boolean isMeasurementEnabled() { return measurementEnabled; }

        public MeasurementManager.Logger messages() { return messages; }

        public Utils utils() { return utils; }

        public Storage storage() { return storage; }

        public Identity identity() { return identity; }
    }

    public final Service service;
    public boolean ready = true;

    public MeasurementApi(Service service) {
        this.service = service;
    }

    public void verifyThread() {}

    public void verifyReady() {
        if (!ready) throw new IllegalStateException("Not initialized");
    }
}
