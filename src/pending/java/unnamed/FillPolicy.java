/*
 * An operation that, when executed, removes a group through GroupOps using the given cache and
 * tracker, ignoring the layer and size.
 */
package unnamed;

public final class FillPolicy extends ParentFill {

    public static final FillPolicy DEFAULT = new FillPolicy(0, 0, 3);

    public FillPolicy(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }

    @Override
    public final void execute(Layer layer, Size size, Cache cache, RememberTracker tracker) {
        GroupOps.removeGroup(cache, tracker);
    }
}
