/*
 * Maps int keys to objects in two parallel arrays sorted by key, searched by binary search over
 * the first count slots. A slot holding SharedObjects.DELETED reads as absent. When garbageCollect
 * is set, SharedObjects.gc(this) runs before size, keyAt and valueAt read the arrays and before
 * the arrays grow. put appends when the key exceeds every stored key and otherwise defers to
 * insert. Array lengths come from sizes of the form 2^n − 12, divided by 4.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

public final class SparseObjectMap implements Cloneable {
    /**
     * Number of used slots at the front of both arrays; it can include DELETED slots.
     */
    public int count;
    public boolean garbageCollect;
    public int[] keys;
    public Object[] values;

    public SparseObjectMap(int initialCapacity) {
        int shift = 4;
        int size;
        // Smallest allocation-friendly size that holds 40 bytes.
        while (true) {
            size = 40;
            if (shift >= 32) {
                break;
            }
            size = (1 << shift) - 12;
            if (40 <= size) {
                break;
            }
            shift++;
        }
        // The loop stops at shift 6, where 64 − 12 = 52 is at least 40, so each array starts with
        // 13 slots.
        int capacity = size / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void insert(int key, Object value) {
        // A negative result holds the insertion point as its bitwise complement.
        int index = ArrayUtils.binarySearch(this.count, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        int slot = ~index;
        int size = this.count;
        if (slot < size) {
            Object[] objArr = this.values;
            // A DELETED slot at the insertion point is reused in place, with no shifting.
            if (objArr[slot] == SharedObjects.DELETED) {
                this.keys[slot] = key;
                objArr[slot] = value;
                return;
            }
        }
        if (this.garbageCollect && size >= this.keys.length) {
            SharedObjects.gc(this);
            // gc can move entries, so the insertion point is searched again.
            slot = ~ArrayUtils.binarySearch(this.count, key, this.keys);
        }
        int used = this.count;
        if (used >= this.keys.length) {
            // Growth example: with 13 slots used, (13 + 1) * 4 = 56 rounds up to 128 − 12 = 116,
            // giving 29 slots.
            int newSize = (used + 1) * 4;
            for (int bits = 4; bits < 32; bits++) {
                int candidate = (1 << bits) - 12;
                if (newSize <= candidate) {
                    newSize = candidate;
                    break;
                }
            }
            int newCapacity = newSize / 4;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        int end = this.count;
        // Opens the slot by moving the later entries one place to the right.
        if (end - slot != 0) {
            int[] iArr = this.keys;
            int next = slot + 1;
            ArrayCopy.copyInts(next, slot, end, iArr, iArr);
            Object[] objArr = this.values;
            ArrayCopy.copyObjects(objArr, objArr, next, slot, this.count);
        }
        this.keys[slot] = key;
        this.values[slot] = value;
        this.count++;
    }

    public final void put(int key, ColorStateList value) {
        int size = this.count;
        // A key at or below the current last key needs the sorted insert; a larger key keeps the
        // order when appended.
        if (size != 0 && key <= this.keys[size - 1]) {
            insert(key, value);
            return;
        }
        if (this.garbageCollect && size >= this.keys.length) {
            SharedObjects.gc(this);
        }
        int used = this.count;
        if (used >= this.keys.length) {
            int newSize = (used + 1) * 4;
            for (int bits = 4; bits < 32; bits++) {
                int candidate = (1 << bits) - 12;
                if (newSize <= candidate) {
                    newSize = candidate;
                    break;
                }
            }
            int newCapacity = newSize / 4;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        this.keys[used] = key;
        this.values[used] = value;
        this.count = used + 1;
    }

    @Override
    public final SparseObjectMap clone() {
        try {
            // The arrays are copied so the clone and the original change independently, while the
            // stored values stay shared between them.
            SparseObjectMap copy = (SparseObjectMap) super.clone();
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (Throwable thrown) {
            // Any failure from clone is rethrown without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final Object get(int key) {
        int[] iArr = this.keys;
        int index = ArrayUtils.binarySearch(this.count, key, iArr);
        if (index >= 0) {
            Object value = this.values[index];
            // A DELETED value and a missing key both return null.
            if (value != SharedObjects.DELETED) {
                return value;
            }
        }
        return null;
    }

    public final int keyAt(int index) {
        if (this.garbageCollect) {
            SharedObjects.gc(this);
        }
        return this.keys[index];
    }

    public final int size() {
        if (this.garbageCollect) {
            SharedObjects.gc(this);
        }
        return this.count;
    }

    public final Object valueAt(int index) {
        if (this.garbageCollect) {
            SharedObjects.gc(this);
        }
        Object[] objArr = this.values;
        if (index >= objArr.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return objArr[index];
    }

    @Override
    public final String toString() {
        // size() runs gc first, so count below is read after gc.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        int size = this.count;
        for (int index = 0; index < size; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(index));
            sb.append('=');
            Object value = valueAt(index);
            // Prints a placeholder when the map stores itself as a value, avoiding endless
            // recursion.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        return sb.append('}').toString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
