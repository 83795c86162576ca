// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class Config {
    public final Map<String, Object> overrides = new HashMap<>();

    /** A flag's value for an app (overrides first, else its default). */
    public Object getSetting(String appId, Flag flag) {
        Object value = overrides.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }

    public boolean isEnabled(String appId, Flag<Boolean> flag) {
        return Boolean.TRUE.equals(getSetting(appId, flag));
    }
}
