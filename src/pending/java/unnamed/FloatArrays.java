package unnamed;

/**
 * Holds a shared zero-length float array.
 */
public abstract class FloatArrays {
	public static final float[] emptyFloats;

	static {
		// Sets up group metadata for an empty table; only the empty array is kept.
		long[] metadata = n43.a;
		int size = n43.d(0);
		// With a requested size of 0 the capacity stays 0, so only the shared sentinel table is
		// touched and values is empty.
		int capacity = size > 0 ? Math.max(7, n43.c(size)) : 0;
		if (capacity != 0) {
			long[] newMetadata = new long[(capacity + 15 & -8) >> 3];
			qj.h0(newMetadata);
			metadata = newMetadata;
		}
		int index = capacity >> 3;
		int shift = (capacity & 7) << 3;
		// Sets the 0xFF marker byte in the slot at the capacity index; with capacity 0 that is
		// byte 0 of word 0.
		metadata[index] = (metadata[index] & (~(0xFFL << shift))) | (0xFFL << shift);
		float[] values = new float[capacity];

		emptyFloats = new float[0];
	}
}
