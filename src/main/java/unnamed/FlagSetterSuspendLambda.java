/*
 * Coroutine body that writes one boolean into a DataStore MutablePreferences edit. Mode 0 writes
 * MessageEmitter.BIOMETRIC_ENABLED and every other mode writes MessageEmitter.DARK_MODE. The value
 * always comes from $status. The steps run in a set order: invoke calls create, which builds a
 * fresh instance carrying the same status and mode and holding the preferences as its receiver,
 * then calls invokeSuspend on it at once and returns Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSetterSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value written into the preference; it is copied unchanged into each instance that create
     * builds.
     */
    public final boolean $status;
    // selects which flag this lambda writes
    public final int mode;
    /**
     * Preferences being edited; create sets it on the new instance and invokeSuspend casts and
     * reads it, so it is null on an instance that did not come from create.
     */
    public Object receiver;

    public FlagSetterSuspendLambda(boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.$status = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any mode other than 0 becomes mode 1 on the copy, so the copy writes DARK_MODE just as
        // the original would.
        switch (this.mode) {
            case 0:
                FlagSetterSuspendLambda flagSetterSuspendLambda = new FlagSetterSuspendLambda(this.$status, continuation, 0);
                flagSetterSuspendLambda.receiver = obj;
                return flagSetterSuspendLambda;
            default:
                FlagSetterSuspendLambda flagSetterSuspendLambda2 = new FlagSetterSuspendLambda(this.$status, continuation, 1);
                flagSetterSuspendLambda2.receiver = obj;
                return flagSetterSuspendLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutablePreferences flagEditor = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((FlagSetterSuspendLambda) create(flagEditor, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((FlagSetterSuspendLambda) create(flagEditor, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.$status;
        Unit unit = Unit.INSTANCE;
        MutablePreferences flagEditor = (MutablePreferences) this.receiver;
        switch (this.mode) {
            case 0:
                // Rethrows if the resume value is a failed Result; invoke passes Unit, so that
                // path goes on to the write.
                ResultKt.throwOnFailure(obj);
                flagEditor.set(MessageEmitter.BIOMETRIC_ENABLED, z);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                flagEditor.set(MessageEmitter.DARK_MODE, z);
                return unit;
        }
    }
}
