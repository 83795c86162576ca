// The list mapping helper of lists.ListMapping, under its other app-side name.
package collection;

import java.util.List;

import lists.ListMapping;
import shared.Transform;

public final class ListTransforms {
    private ListTransforms() {}

    public static List mapList(List list, Transform transform) {
        return ListMapping.map(list, transform::apply);
    }
}
