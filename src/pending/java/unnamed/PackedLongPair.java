/*
 * Holds two ints in one long, with first in the high 32 bits and second in the low 32. Instances
 * are compared and hashed by that long alone.
 */
package unnamed;

public final class PackedLongPair
{
    public final long packed;

    public static long pack(int first, int second)
    {
        // toUnsignedLong stops a negative second from filling the high half: pack(1, -1) gives
        // 0x00000001FFFFFFFF, whereas plain widening would give -1.
        return (Integer.toUnsignedLong(second)) | ((long) first << 32);
    }

    public PackedLongPair(long packed)
    {
        this.packed = packed;
    }

    @Override
    public final boolean equals(Object other)
    {
        return (other instanceof PackedLongPair) && ((PackedLongPair) other).packed == packed;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("(");
        long packed = this.packed;
        return StringBuilderUtils.closeWithInt(builder.append((int) (packed >> 32)).append(", "), (int) (packed & 0xffffffffL), ')');
    }
}
