/*
 * Declares a closeable sink that can be flushed and written bytes, doubles, ints, longs and
 * strings.
 */
package unnamed;

import java.io.Closeable;

public interface BinaryProtoWriter extends Closeable {
    void flush();

    void writeBytes(byte[] bArr, int i);

    void writeDouble(int i, double d);

    void writeInt32(int i);

    void writeInt64(int i, long j);

    void writeString(int i, String str);
}
