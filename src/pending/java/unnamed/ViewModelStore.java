/*
 * Map of stored o34 entries; clear calls b on every value in insertion order, then empties the
 * map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ViewModelStore {
    public final LinkedHashMap store = new LinkedHashMap();

    public final void clear() {
        Iterator it = this.store.values().iterator();
        while (it.hasNext()) {
            ((o34) it.next()).b();
        }
        this.store.clear();
    }
}
