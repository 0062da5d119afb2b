/*
 * Calls e(index) on the kq3 held in owner.e, with the index fixed at construction; the field is
 * read again on every invoke, so the call follows its current value.
 */
package unnamed;

public final class ItemLookup extends co1 implements qa1 {
    public final int index;
    public final x50 owner;

    public ItemLookup(int index, x50 owner) {
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return ((kq3) this.owner.e).e(this.index);
    }
}
