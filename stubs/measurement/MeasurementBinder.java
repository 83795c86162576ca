// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

public class MeasurementBinder {
    public final MeasurementManager manager;

    public MeasurementBinder(MeasurementManager manager) {
        this.manager = manager;
    }
}
