// Stand-in for ML Kit's list mapping helper (under the app-side package name "lists"); the same
// helper stands as collection.ListTransforms.mapList.
package lists;

import com.google.android.gms.internal.mlkit_vision_text_common.ob_2;

import java.util.ArrayList;
import java.util.List;

public final class ListMapping {
    private ListMapping() {}

    public static List map(List list, ob_2 function) {
        List result = new ArrayList(list.size());
        for (Object item : list) {
            result.add(function.zza(item));
        }
        return result;
    }
}
