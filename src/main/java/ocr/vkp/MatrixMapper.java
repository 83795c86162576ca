/*
 * Converts recognizer output into text parcels, with the stored mode choosing the conversion.
 * apply serves the Transform path: mode 0 reads lines, and any other mode reads elements. zza
 * serves the ob_2 path for modes 2 to 6. Line conversions map their children with a new
 * MatrixMapper in the child mode that shares this matrix, so one matrix follows a whole line tree.
 * A missing text becomes an empty string and a missing language becomes "und".
 */
package ocr.vkp;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ta_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbso;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;
import com.google.android.gms.internal.mlkit_vision_text_common.ob_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zznr;
import com.google.android.gms.internal.mlkit_vision_text_common.zznt;
import com.google.android.gms.internal.mlkit_vision_text_common.zznv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;

import java.util.Arrays;
import java.util.List;

import geometry.PointConversions;
import pointutil.PointLists;
import shared.Transform;
import text.RecognizedText;

public final class MatrixMapper implements Transform, ob_2 {

    /**
     * Read only by apply and zza, which interpret it differently: apply treats any non-zero value
     * as an element, and zza treats any value outside 2 to 5 as a zznv line.
     */
    public final int mode;

    public final Matrix matrix;

    /**
     * Every branch stores the same matrix, so the mode only affects later conversions, not
     * construction.
     */
    public MatrixMapper(Matrix matrix, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.matrix = matrix;
                return;
            case 2:
                this.matrix = matrix;
                return;
            case 3:
                this.matrix = matrix;
                return;
            case 4:
                this.matrix = matrix;
                return;
            case 5:
                this.matrix = matrix;
                return;
            case 6:
                this.matrix = matrix;
                return;
            default:
                this.matrix = matrix;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Fallbacks for a line or element that lacks text or a language; "und" is the BCP 47 code
        // for an undetermined language.
        String defaultLanguage = "und";
        String defaultText = "";
        switch (this.mode) {
            case 0:
                // The line's corner points become both its stored points and, through the matrix,
                // its bounding box. Its children are mapped in mode 1, which this method handles
                // in the element branch below.
                ta_2 line = (ta_2) obj;
                List cornerPoints = PointConversions.toPoints(line.v());
                return new zbsq(line.B() ? line.y() : defaultText, PointConversions.boundingBox(cornerPoints, matrix), cornerPoints, line.A() ? line.x() : defaultLanguage, collection.ListTransforms.mapList(line.z(), new MatrixMapper(matrix, 1)));
            default:
                // Any mode other than 0 lands here, so the object must be a gb_2 or the cast
                // throws ClassCastException.
                gb_2 element = (gb_2) obj;
                List elementPoints = PointConversions.toPoints(element.s());
                return new zbso(element.x() ? element.v() : defaultText, PointConversions.boundingBox(elementPoints, matrix), elementPoints, element.w() ? element.u() : defaultLanguage);
        }
    }

    @Override
    public Object zza(Object obj) {
        String defaultLanguage = "und";
        String defaultText = "";
        switch (this.mode) {
            case 2:
                // Mode 2 builds a TextLine whose elements come from the line's s array mapped in
                // mode 3. Here the bounding box comes from the raw points, and the matrix is
                // passed to the TextLine constructor instead.
                zzl line = (zzl) obj;
                List cornerPoints = PointLists.toPoints(line.t);
                return new RecognizedText.TextLine(!com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(line.w) ? line.w : defaultText, PointLists.boundingBox(cornerPoints), cornerPoints, !com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(line.y) ? line.y : defaultLanguage, matrix, lists.ListMapping.map(Arrays.asList(line.s), new MatrixMapper(matrix, 3)));
            case 3:
                zzr element = (zzr) obj;
                List elementPoints = PointLists.toPoints(element.t);
                return new RecognizedText.TextElement(!com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(element.v) ? element.v : defaultText, PointLists.boundingBox(elementPoints), elementPoints, !com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(element.x) ? element.x : defaultLanguage, matrix);
            case 4:
                // Modes 4 to 6 hand the whole object and the matrix to RecognizedText
                // constructors, which do their own field extraction.
                zznr region = (zznr) obj;
                return new RecognizedText.TextRegion(region, matrix);
            case 5:
                return new RecognizedText.TextElement((zznt) obj, matrix);
            // Covers mode 6 and every unlisted mode, all cast to zznv.
            default:
                return new RecognizedText.TextLine((zznv) obj, matrix);
        }
    }
}
