/*
 * Steps back and forth through either a whole array or a single element, with the mode chosen by
 * the constructor. Index tracking and the hasNext and hasPrevious bounds come from
 * IndexedIterator.
 */
package unnamed;

public final class SingleOrArrayIterator extends IndexedIterator {
    // 0: items is an array, 1: items is a single element
    public final int mode;
    public final Object items;

    /**
     * Array mode takes the size from the caller, so iteration covers only the first size slots.
     */
    public SingleOrArrayIterator(Object[] array, int index, int size) {
        super(index, size);
        this.mode = 0;
        this.items = array;
    }

    @Override
    public final Object next() {
        Object nextImpl = null;
        switch (mode) {
            case 0:
                if (hasNext()) {
                    // The element is read before index advances. previous decrements first, so
                    // calling next and then previous returns the same element.
                    nextImpl = ((Object[]) items)[index++];
                }
                else {
                    NoSuchElementThrower.throwNoSuchElement();
                }
                return nextImpl;
            default:
                // In single mode the index only moves between 0 and 1, and every successful step
                // returns the same object.
                if (hasNext()) {
                    index++;
                    nextImpl = items;
                }
                else {
                    NoSuchElementThrower.throwNoSuchElement();
                }
                return nextImpl;
        }
    }

    @Override
    public final Object previous() {
        Object nextImpl = null;
        switch (mode) {
            case 0:
                if (hasPrevious()) {
                    nextImpl = ((Object[]) items)[--index];
                }
                else {
                    NoSuchElementThrower.throwNoSuchElement();
                }
                return nextImpl;
            default:
                if (hasPrevious()) {
                    index--;
                    nextImpl = items;
                }
                else {
                    NoSuchElementThrower.throwNoSuchElement();
                }
                return nextImpl;
        }
    }

    /**
     * The size is fixed at 1, so the starting index should be 0 or 1.
     */
    public SingleOrArrayIterator(Object obj, int index) {
        super(index, 1);
        this.mode = 1;
        this.items = obj;
    }
}
