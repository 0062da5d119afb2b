/*
 * Abstract state container whose constructor picks the backing store by kind. Kind 1 gives an
 * AtomicReference starting at null. Kind 2 gives a mutable Boolean state starting false with
 * structural equality. Any other kind gives a LinkedHashMap. Subclasses supply the read, write,
 * observe and clear operations declared below.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class StateStore {
    public final Object store;

    public StateStore(int kind) {
        switch (kind) {
            case 1:
                this.store = new AtomicReference<>(null);
                return;
            case 2:
                this.store = ComposeState.mutableStateOf(Boolean.FALSE, EqualityPolicy.STRUCTURAL);
                return;
            default:
                this.store = new LinkedHashMap<>();
                return;
        }
    }

    public abstract StateFlowView asFlow();

    public abstract void clear();

    public abstract void collect(StateObserver observer);

    public abstract Object getSnapshot();

    public abstract Object getValue();

    public abstract Object query(QueryParams params);

    public abstract void setListener(DurationHolder holder);

    public abstract void setValue(Object value);

    public abstract void subscribe(StateObserver observer);
}
