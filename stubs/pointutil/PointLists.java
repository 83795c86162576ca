// Stand-in for ML Kit's point helpers of the text client (under the app-side package name "pointutil").
package pointutil;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

public final class PointLists {
    private PointLists() {}

    public static List toPoints(Point[] points) {
        return points == null ? Arrays.asList() : Arrays.asList(points);
    }

    public static Rect boundingBox(List points) {
        if (points.isEmpty()) return new Rect();
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Object o : points) {
            Point p = (Point) o;
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
