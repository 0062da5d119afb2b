/*
 * Read-only view of keyed values with metadata, plus a static merge of two stores. mergeStores
 * copies the second store, or starts from an empty one, and then writes every key of the first
 * store over it through mergeKey, so the first store wins on conflicts. For the pair key, the two
 * pairs are merged field by field.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public interface ValueStore {

    public abstract Object get(ValueKey k, Object p);

    public abstract Set keys();

    public abstract Object getValue(ValueKey k);

    public abstract Set getDependencies(ValueKey k);

    public abstract Object putValue(ValueKey k, ValueMetadata meta);

    public abstract boolean containsKey(ValueKey k);

    public abstract ValueMetadata getMetadata(ValueKey k);

    public abstract void applyChanges(KeyVisitor visitor);

    /**
     * Writes v1's entry for k into b, with metadata always taken from v1. For StoreKeys.pairKey,
     * each field of v1's pair is kept when non-null and otherwise taken from v2's pair: v1 (A,
     * null) and v2 (null, B) give (A, B). If v1 has no pair, v2's pair is used as is. Other keys
     * copy v1's value through getValue.
     */
    static void mergeKey(MutableValueStore b, ValueStore v2, ValueStore v1, ValueKey k)
    {
        if (Objects.equals(k, StoreKeys.pairKey)) {
            ValuePair v1Val = (ValuePair) v1.get(k, null);
            ValuePair v2Val = v2 != null ? (ValuePair) v2.get(k, null) : null;
            ValueMetadata meta = v1.getMetadata(k);
            if (v1Val == null) {
                v1Val = v2Val;
            } else if (v2Val != null) {
                LayoutSpec otherFirst = v2Val.first;
                ValueOption otherSecond = v2Val.second;
                LayoutSpec ownFirst = v1Val.first;
                LayoutSpec mergedA = ownFirst != null ? ownFirst : otherFirst;
                ValueOption ownSecond = v1Val.second;
                ValueOption mergedB = ownSecond != null ? ownSecond : otherSecond;
                v1Val = new ValuePair(mergedA, mergedB);
            }
            b.put(k, meta, v1Val);
        } else {
            ValueMetadata meta = v1.getMetadata(k);
            Object v = v1.getValue(k);
            b.put(k, meta, v);
        }
    }

    public static ValueStoreSnapshot mergeStores(ValueStore v1, ValueStore v2)
    {
        // Two null stores yield the shared EMPTY snapshot; when only one is null, it contributes
        // nothing to the merge.
        if (v1 == null && v2 == null) {
            return ValueStoreSnapshot.EMPTY;
        } else {
            MutableValueStore b;
            if (v2 != null) {
                b = MutableValueStore.copyOf(v2); // creates a copy of the original store
            } else {
                b = MutableValueStore.create(); // new store
            }
            if (v1 != null) {
                for (ValueKey k : (Set<ValueKey>) v1.keys()) { // for each existing key of store 1, merge store 1 and store 2's value by key
                    mergeKey(b, v2, v1, k);
                }
            }
            return ValueStoreSnapshot.from(b);
        }
    }
}
