/*
 * One method, map, takes a bg0 and returns an Object.
 */
package unnamed;

public interface ResultMapper2 {
    Object map(bg0 continuation);
}
