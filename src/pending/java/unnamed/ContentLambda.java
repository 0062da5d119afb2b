/*
 * Two-argument composable lambda that renders one detail row from four captured strings. Every
 * kind, whether 0, 1 or any other value, calls FlowOps.detailRow with the same strings in the same
 * order and the same flags value from ChangedFlags.update.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final int kind;

    /**
     * The tag argument is not stored; only the four strings and the kind are kept.
     */
    public ContentLambda(int tag, String first, String second, String third, int kind, String fourth) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The second argument is unboxed as an Integer purely for a null check; the incoming flags do
     * not affect the call.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int flags = ChangedFlags.update(1);
                FlowOps.detailRow(first, second, third, fourth, composer, flags);
                return unit;
            }

            case 1: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int flags = ChangedFlags.update(1);
                FlowOps.detailRow(first, second, third, fourth, composer, flags);
                return unit;
            }

            default: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                int flags = ChangedFlags.update(1);
                FlowOps.detailRow(first, second, third, fourth, composer, flags);
                return unit;
            }
        }
    }
}
