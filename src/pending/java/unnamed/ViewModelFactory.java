/*
 * Returns a new w33 for any requested class; extras must be non-null.
 */
package unnamed;

public final class ViewModelFactory implements r34 {
    @Override
    public final o34 c(Class cls, ei0 extras) {
        extras.getClass();
        return new w33();
    }
}
