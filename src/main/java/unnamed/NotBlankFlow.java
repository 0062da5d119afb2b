/*
 * Wraps a Flow of Strings as a Flow of Booleans, emitting for each value whether it has any
 * non-whitespace character. Collecting it collects source and passes each result on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow mapped from a String flow; kind 1: whether the value is set (not blank), as the
 * session emitter uses it over the token.
 */
public final class NotBlankFlow implements Flow<Boolean> {
    public final Flow<String> source;
    public final int kind;

    public NotBlankFlow(Flow<String> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object collect(final FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        // trim then isEmpty: "  " emits false and " a " emits true.
        return this.source.collect((value, c) -> collector.emit(!((String) value).trim().isEmpty(), c), continuation);
    }
}
