/*
 * Declares four int-to-int mappings, named for converting between offsets and indices.
 */
package unnamed;

public interface IndexTransform {
    int toOffset(int i);

    int toIndex(int i);

    int toStart(int i);

    int toEnd(int i);
}
