/*
 * A shared, stateless instance whose apply ignores both arguments and returns Unit at once.
 */
package unnamed;

public final class IgnoreResultFunction implements ChannelHolder {

    public static final IgnoreResultFunction INSTANCE = new IgnoreResultFunction();

    @Override
    public final Object apply(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
