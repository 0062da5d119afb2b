/*
 * Reusable holder of an index and two ViewBounds. obtain takes an instance from a shared
 * ObjectPool built with 20, or allocates one when acquire returns null.
 */
package unnamed;

public final class PooledObject {
    public static final ObjectPool sPool = new ObjectPool(20);
    public int index;
    public ViewBounds first;
    public ViewBounds second;

    public static PooledObject obtain() {
        PooledObject obj = (PooledObject) sPool.acquire();
        return obj != null ? obj : new PooledObject();
    }
}
