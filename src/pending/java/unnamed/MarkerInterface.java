/*
 * Declares no members of its own; it only adds MarkerBase as a supertype under this name.
 */
package unnamed;

public interface MarkerInterface extends MarkerBase {
}
