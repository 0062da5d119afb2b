/*
 * A one-argument function object whose action is picked by the kind given at construction. The
 * constructor only stores the target and the kind. invoke casts the input and the target to the
 * types its case needs and performs one action. It returns Unit in every case except 11, which
 * returns the call's own result. A kind with no case throws IllegalStateException.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Cases of the first commit's SwitchedFunction.java (a merged function class) left out of the
 * build, moved here unchanged with their case numbers; nothing built constructs a SwitchedFunction
 * of these kinds:
 * - case 2: ML Kit's `Barcode` list to its first raw value: the ML Kit barcode library is not served
 *   to the build;
 * - case 6: `zz2.a(float)`: a renamed library member with no counterpart identified;
 * - case 9: `ViewModelLaunchBlock` (a RetiroViewModel launch, kind 5): its body is in no file of the
 *   first commit;
 * - case 10: `e13.h_2 = oj3`: renamed library names (a field set on a library object) with no
 *   counterpart identified;
 * - case 11: `k13.createOpenHelper(xl0)`: Room's `RoomDatabase.createConnectionManager$lambda$2`
 *   (`createOpenHelper(DatabaseConfiguration)`, protected, so Java in `unnamed` cannot call it).
 */
public final class SwitchedFunctionInternals implements Function1<Object, Object> {
    public final int kind;
    /**
     * Typed as Object because each case casts it to its own type: a Function1 callback in case 2,
     * a State in case 6 and a RetiroViewModel in case 9.
     */
    public final Object target;

    public SwitchedFunctionInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 2:
                Iterator it = ((List) input).iterator();
                while (it.hasNext()) {
                    // Only the first barcode with a non-null raw value is delivered; the rest are
                    // ignored.
                    String rawValue = ((Barcode) it.next()).getRawValue();
                    if (rawValue != null) {
                        ((Function1) target).invoke(rawValue);
                        return unit;
                    }
                }
                // An empty list, or one in which every raw value is null, never calls the callback
                // and still returns Unit.
                return unit;
            case 6:
                ((zz2) input).a(((Number) ((State) target).getValue()).floatValue());
                return unit;
            // The getClass call on the input makes a null input throw NullPointerException before
            // anything is launched; cases 10 and 11 guard their input the same way.
            case 9:
                ((Function2) input).getClass();
                // launch returns its Job without waiting, and the job belongs to the view model's
                // scope, so it is cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope((RetiroViewModel) target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelLaunchBlock((RetiroViewModel) target, (Function2) input, null, 5));
                return unit;
            case 10:
                ((oj3) input).getClass();
                ((e13) target).h_2 = (oj3) input;
                return unit;
            case 11:
                ((xl0) input).getClass();
                return ((k13) target).createOpenHelper((xl0) input);
            default:
                throw new IllegalStateException("SwitchedFunction case " + kind + " is built");
        }
    }
}
