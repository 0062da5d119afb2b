/*
 * Iterator over a single element: the first next returns the item, later calls go to
 * IteratorErrors.noSuchElement, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class SingleItemIterator implements Iterator, ReadOnlyMarker {
    /**
     * Stays true until next has returned the item once; a null item still counts as an item.
     */
    public boolean hasItem;
    public final Object item;

    public SingleItemIterator(Object obj) {
        this.item = obj;
        this.hasItem = true;
    }

    @Override
    public final boolean hasNext() {
        return this.hasItem;
    }

    @Override
    public final Object next() {
        if (this.hasItem) {
            this.hasItem = false;
            return this.item;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
