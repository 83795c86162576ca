// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementManager {
    public static final class Checker {
        public void checkThread() {}
    }

    public static final class Reporter {
        public final List<String> lines = new ArrayList<>();

        public void report(String message) { lines.add(message); }

        public void reportWith(String message, Object a, Object b) { lines.add(message + ": " + a + ", " + b); }
    }

    public static final class Logger {
        public final Reporter debug = new Reporter();
    }

    public final Map<String, zzp> apps = new HashMap<>();
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public final Map<String, zzab> conditionals = new HashMap<>();
    public final List<zzp> updated = new ArrayList<>();
    private final Checker checker = new Checker();
    private final Logger logger = new Logger();
    public boolean running;

    public void ensureRunning() { running = true; }

    public void checkReady() {
        if (!running) throw new IllegalStateException("Not initialized");
    }

    public Checker scheduler() { return checker; }

    public Logger logger() { return logger; }

    public zzp findApp(String appId) { return apps.get(appId); }

    public void applyConditional(zzab property, zzp app) { conditionals.put(property.s + "/" + property.u.name, property); }

    public void removeConditional(zzab property, zzp app) { conditionals.remove(property.s + "/" + property.u.name); }

    public ConsentSettings consentFor(String appId) { return consents.get(appId); }

    public void storeConsent(String appId, ConsentSettings consent) { consents.put(appId, consent); }

    public void updateApp(zzp app) { updated.add(app); }
}
