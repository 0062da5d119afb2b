/*
 * Single-argument callback over a DurationHolder: selector 0 tests whether the argument differs
 * from the holder's current duration value, while 1 and any other selector cast the argument to
 * FilterEvent and return a StateEffect on that holder with variant 0 or 1.
 */
package unnamed;

public final class StateFilterLambda extends Lambda implements Function1 {
    public final int caseId;
    public final DurationHolder state;

    public StateFilterLambda(DurationHolder durationHolder, int i) {
        super(1);
        this.caseId = i;
        this.state = durationHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        DurationHolder destination = this.state;
        switch (i) {
            case 0:
                return !ObjectChecks.areEqual(obj, destination.duration.getValue());
            case 1: {
                FilterEvent filterEvent = (FilterEvent) obj;
                return new StateEffect(destination, 0);
            }
            default: {
                FilterEvent filterEvent = (FilterEvent) obj;
                return new StateEffect(destination, 1);
            }
        }
    }
}
