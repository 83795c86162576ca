// Stand-in for ML Kit's point helpers of the bundled recognizer (under the app-side package name
// "geometry"): the pipeline's vertices as points, and their bounding box after a matrix.
package geometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ta_2;

import java.util.ArrayList;
import java.util.List;

public final class PointConversions {
    private PointConversions() {}

    public static List toPoints(List vertices) {
        List<Point> points = new ArrayList<>();
        for (Object v : vertices) {
            ta_2.Vertex vertex = (ta_2.Vertex) v;
            points.add(new Point(vertex.x, vertex.y));
        }
        return points;
    }

    public static Rect boundingBox(List points, Matrix matrix) {
        float[] xy = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            Point p = (Point) points.get(i);
            xy[2 * i] = p.x;
            xy[2 * i + 1] = p.y;
        }
        if (matrix != null) matrix.mapPoints(xy);
        List<Point> mapped = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) mapped.add(new Point(Math.round(xy[i]), Math.round(xy[i + 1])));
        return pointutil.PointLists.boundingBox(mapped);
    }
}
