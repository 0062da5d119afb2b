/*
 * Pairs a float map operation with an unmap operation, both supplied by implementers.
 */
package unnamed;

public interface FloatMapper {
   float map(float value);

   float unmap(float value);
}
