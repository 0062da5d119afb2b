/*
 * Runs a deferred action picked by switchId on the captured object and returns its result,
 * throwing IllegalStateException for any id other than 9, 10 and 14.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cases of the first commit's DispatchThunk.java (a merged callback class) left out of the build,
 * moved here unchanged with their case numbers; nothing built constructs a DispatchThunk of these
 * kinds:
 * - case 9: `QueryTask` (its `executor` and `query`): a Room query runner whose body is in no file
 *   of the first commit;
 * - case 10: `CounterViewModel` (`getCount`/`setCount`): a view model in no file of the first commit;
 * - case 14: `StatementTask` (`getSql`, `database`): Room's `SharedSQLiteStatement` statement
 *   initializer (`database` is private and `createQuery()` protected there, so Java in `unnamed`
 *   cannot call it; the served Room compiles its own statements).
 */
public final class DispatchThunkInternals implements Function0<Object> {
    /**
     * Must be of the type its switchId case casts to; otherwise invoke fails with
     * ClassCastException.
     */
    public final Object captured;
    public final int switchId;

    public DispatchThunkInternals(Object obj, int i) {
        this.switchId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
            Object obj = this.captured;
            switch (this.switchId) {
                case 9:
                    QueryTask this$02 = (QueryTask) obj;
                        // The executor runs the stored query and its result is returned unchanged.
                        return this$02.executor.execute(this$02.query);
                case 10:
                    CounterViewModel it4 = (CounterViewModel) obj;
                        // Adds one to the current count and returns Unit, as this case has no
                        // result.
                        it4.setCount(it4.getCount() + 1);
                        return Unit.INSTANCE;
                case 14:
                    StatementTask this$03 = (StatementTask) obj;
                        String sql = this$03.getSql();
                        // The SQL is read first and then compiled on the captured database; the
                        // returned statement is whatever compileStatement gives for it.
                        return ((RoomDatabase) this$03.database).compileStatement(sql);
                default:
                    throw new IllegalStateException("DispatchThunk case " + this.switchId + " is built");
            }
    }
}
