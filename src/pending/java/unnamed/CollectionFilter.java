/*
 * Wraps a collection as a one-argument function: modes 0 and 1 report whether the collection
 * contains the argument, and any other mode keeps in the argument list only elements also in the
 * collection, returning whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter extends co1 implements sa1 {
    public final int mode;
    public final Collection items;

    public CollectionFilter(int mode, Collection items) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Collection items = this.items;
        switch (mode) {
            case 0:
                return items.contains(value);
            case 1:
                return items.contains(value);
            default:
                return Boolean.valueOf(((List) value).retainAll(items));
        }
    }
}
