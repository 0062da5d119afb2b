/*
 * Presents the window of array starting at offset and spanning length bytes as a ByteSequence. The
 * range is checked once, in the constructor.
 */
package unnamed;

public final class ByteArraySlice extends ByteSequence {
    public final int offset;
    public final int length;

    public ByteArraySlice(final byte[] array, final int offset, final int length) {
        super(array);
        ByteSequence.checkRange(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = size();
        // A single test covers both bounds. For length 4 and i 4, (4-5)|4 is negative, and any
        // negative i also makes the OR negative.
        if ((length - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringsJVM.concatIndex(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringsJVM.concatRange(i, "Index > length: ", ", ", length));
        }
        return bytes[offset + i];
    }

    /**
     * Unlike byteAt, this does no bounds check, so callers must keep i within 0 to size()-1.
     */
    @Override
    public final byte rawByteAt(int i) {
        return bytes[offset + i];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyTo(byte[] destination, int length) {
        // Copies the first length bytes of the slice to position 0 of destination.
        System.arraycopy(bytes, offset, destination, 0, length);
    }

    @Override
    public final int startIndex() {
        return offset;
    }
}
