// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

public final class Flags {
    private Flags() {}

    public static final Flag<Boolean> blankOrigin = new Flag<>("measurement.blank_origin", false);
    public static final Flag<String> settingFlag = new Flag<>("measurement.setting", "");
}
