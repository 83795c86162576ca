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

    public final int mode;

    public final Matrix matrix;

    /**
     * Every mode keeps the same matrix; the mode only chooses the branch in apply or zza.
     */
    public MatrixMapper(Matrix matrix2, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.matrix = matrix2;
                return;
            case 2:
                this.matrix = matrix2;
                return;
            case 3:
                this.matrix = matrix2;
                return;
            case 4:
                this.matrix = matrix2;
                return;
            case 5:
                this.matrix = matrix2;
                return;
            case 6:
                this.matrix = matrix2;
                return;
            default:
                this.matrix = matrix2;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Language defaults to "und" and text to an empty string when the source field is missing.
        String str = "und";
        String str2 = "";
        switch (this.mode) {
            case 0:
                Matrix matrix2 = this.matrix;
                ta_2 line = (ta_2) obj;
                List cornerPoints = PointConversions.toPoints(line.v());
                // Mode 0 maps a line and its elements, passing the same matrix on with mode 1 for
                // each element.
                return new zbsq(line.B() ? line.y() : str2, PointConversions.boundingBox(cornerPoints, matrix2), cornerPoints, line.A() ? line.x() : str, collection.ListTransforms.mapList(line.z(), new MatrixMapper(matrix2, 1)));
            default:
                Matrix matrix3 = this.matrix;
                gb_2 element = (gb_2) obj;
                List cornerPoints2 = PointConversions.toPoints(element.s());
                // The bounding box is computed from the corner points through the matrix.
                return new zbso(element.x() ? element.v() : str2, PointConversions.boundingBox(cornerPoints2, matrix3), cornerPoints2, element.w() ? element.u() : str);
        }
    }

    @Override
    public Object zza(Object obj) {
        String str = "und";
        String str2 = "";
        switch (this.mode) {
            case 2:
                Matrix matrix2 = this.matrix;
                zzl line = (zzl) obj;
                List cornerPoints = PointLists.toPoints(line.t);
                // Blank text or language falls back to the defaults; the words of the line are
                // mapped with mode 3.
                return new RecognizedText.TextLine(!com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(line.w) ? line.w : str2, PointLists.boundingBox(cornerPoints), cornerPoints, !com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(line.y) ? line.y : str, matrix2, lists.ListMapping.map(Arrays.asList(line.s), new MatrixMapper(matrix2, 3)));
            case 3:
                Matrix matrix3 = this.matrix;
                zzr element = (zzr) obj;
                List cornerPoints2 = PointLists.toPoints(element.t);
                return new RecognizedText.TextElement(!com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(element.v) ? element.v : str2, PointLists.boundingBox(cornerPoints2), cornerPoints2, !com.google.android.gms.internal.mlkit_vision_text_common.c_2.b(element.x) ? element.x : str, matrix3);
            case 4:
                Matrix matrix4 = this.matrix;
                zznr region = (zznr) obj;
                return new RecognizedText.TextRegion(region, matrix4);
            case 5:
                Matrix matrix5 = this.matrix;
                return new RecognizedText.TextElement((zznt) obj, matrix5);
            // Any mode other than 2 to 5 is treated as a line.
            default:
                Matrix matrix6 = this.matrix;
                return new RecognizedText.TextLine((zznv) obj, matrix6);
        }
    }
}
