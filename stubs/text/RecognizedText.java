// Stand-in for ML Kit's Text result (under the app-side package names "text" and "ocr"): the text
// of a picture as blocks (TextRegion) of lines (TextLine) of words (TextElement), each with its
// box, corner points and language. It is built from the recognizer's parcel through
// ocr.vkp.MatrixMapper, which maps the boxes by the given matrix.
package text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbss;
import com.google.android.gms.internal.mlkit_vision_text_common.zznr;
import com.google.android.gms.internal.mlkit_vision_text_common.zznt;
import com.google.android.gms.internal.mlkit_vision_text_common.zznv;

import java.util.ArrayList;
import java.util.List;

import lists.ListMapping;
import ocr.vkp.MatrixMapper;
import pointutil.PointLists;

public class RecognizedText {
    public final String text;
    public final List<TextRegion> blocks;

    public RecognizedText(zbss parcel, Matrix matrix) {
        this.text = parcel.text;
        List<zznr> regions = new ArrayList<>();
        for (Object block : parcel.blocks) regions.add(new zznr((zbsm) block));
        this.blocks = ListMapping.map(regions, new MatrixMapper(matrix, 4));
    }

    public abstract static class TextItem {
        public final String text;
        public final Rect boundingBox;
        public final List<Point> cornerPoints;
        public final String language;

        TextItem(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
            this.text = text;
            // Corner points are stored as given and never mapped by the matrix, unlike ML Kit's
            // Text, which maps them as it does the bounding box.
            this.cornerPoints = cornerPoints;
            this.language = language;
            if (matrix == null || boundingBox == null) {
                this.boundingBox = boundingBox;
            } else {
                float[] xy = {boundingBox.left, boundingBox.top, boundingBox.right, boundingBox.bottom};
                matrix.mapPoints(xy);
                this.boundingBox = new Rect(Math.round(xy[0]), Math.round(xy[1]), Math.round(xy[2]), Math.round(xy[3]));
            }
        }
    }

    public static class TextRegion extends TextItem {
        public final List<TextLine> lines;

        public TextRegion(zznr region, Matrix matrix) {
            super(region.text, region.boundingBox, region.cornerPoints, region.language, matrix);
            this.lines = ListMapping.map(region.lines, new MatrixMapper(matrix, 6));
        }
    }

    public static class TextLine extends TextItem {
        public final List<TextElement> elements;

        public TextLine(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, List elements) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.elements = elements;
        }

        public TextLine(zznv line, Matrix matrix) {
            super(line.text, line.boundingBox, line.cornerPoints, line.language, matrix);
            this.elements = ListMapping.map(line.elements, new MatrixMapper(matrix, 5));
        }
    }

    public static class TextElement extends TextItem {
        public TextElement(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
            super(text, boundingBox, cornerPoints, language, matrix);
        }

        public TextElement(zznt element, Matrix matrix) {
            super(element.text, element.boundingBox, element.cornerPoints, element.language, matrix);
        }
    }
}
