/*
 * Packs several unrelated one-argument callbacks into one Function1, choosing behaviour by the
 * kind fixed at construction and casting target and input to what that kind expects. Kinds cover
 * printing collection and map elements, selecting a client by a zero-padded id, calling a
 * Callable, filling a lazy list with result cards, forwarding a non-null Uri, describing a serial
 * descriptor element, and passing text to a map view model. Any other kind updates a download
 * state's numeric field. Kind and target must match, or a cast throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.android.system.nexus_isp.data.model.OnuAlertClient;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchedFunction implements Function1<Object, Object> {
    /**
     * Fixed per instance; invoke never derives the behaviour from the input.
     */
    public final int kind;
    public final Object target;

    public SwitchedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Cases 2, 6, 9, 10 and 11 (not buildable here) are in src/pending SwitchedFunctionInternals.java.
        switch (kind) {
            case 0:
                // The identity check keeps a collection that contains itself from recursing
                // forever while being printed.
                if (input == ((java.util.Collection) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(input);
            case 1:
                Map map = (Map) target;
                Map.Entry entry = (Map.Entry) input;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Same self-reference guard for key and value, giving e.g. "a=(this Map)".
                if (key == map) {
                    key = "(this Map)";
                }
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            case 3:
                String clientId = String.valueOf(((OnuAlertClient) input).getClientId());
                clientId.getClass();
                // Left-pad the id with zeros to two characters
                CharSequence padded = clientId;
                // Pads ids shorter than two characters: 7 becomes "07", while 12 or 123 stay as
                // they are.
                if (2 > clientId.length()) {
                    StringBuilder sb2 = new StringBuilder(2);
                    int padCount = 2 - clientId.length();
                    if (1 <= padCount) {
                        int count = 1;
                        while (true) {
                            sb2.append('0');
                            if (count == padCount) {
                                break;
                            }
                            count++;
                        }
                    }
                    sb2.append((CharSequence) clientId);
                    padded = sb2;
                }
                ((ClientStatusViewModel) target).selectClient(padded.toString());
                return unit;
            case 4:
                // Input must be non-null, since getClass throws NullPointerException on null.
                input.getClass();
                try {
                    return ((Callable) target).call();
                } catch (Exception e) {
                    // Checked exceptions from call() are rethrown through sneakyThrow as they are,
                    // without wrapping.
                    throw sneakyThrow(e);
                }
            case 5:
                ProgressState progressState = (ProgressState) target;
                LazyListScope listScope = (LazyListScope) input;
                listScope.getClass();
                List items = progressState.getResults();
                // The count is taken now, while the content lambda reads the same list by index as
                // each item composes.
                int size = items.size();
                // items(list) with no contentType: every item's type is null.
                Function1 contentType = index -> null;
                // Each item is the result card of its entry.
                Function4<LazyItemScope, Integer, Composer, Integer, Unit> itemContent = (itemScope, index, c, changed) -> {
                    NetworkTestComponents.ResultCard((DiagnosticEntry) items.get(index), c, 0);
                    return Unit.INSTANCE;
                };
                listScope.items(size, null, contentType, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));
                return unit;
            case 7:
                Uri uri = (Uri) input;
                // A null Uri is dropped without calling the target.
                if (uri != null) {
                    ((Function1) target).invoke(uri);
                }
                return unit;
            case 8:
                SerialDescriptor descriptor = (SerialDescriptor) target;
                int index = ((Integer) input).intValue();
                // Example: element 0 named "id" whose descriptor's serial name is "kotlin.Int"
                // gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            case 12:
                ((CharSequence) input).getClass();
                MapViewModel mapViewModel = (MapViewModel) target;
                mapViewModel.refreshWhatsAppMessage((String) input);
                return unit;
            default:
                DownloadViewModel downloadViewModel = (DownloadViewModel) target;
                int newValue = ((Integer) input).intValue();
                // Copies the current state, keeping its status and replacing the second field with
                // the input integer.
                downloadViewModel.updateState(downloadViewModel.currentState().copy(downloadViewModel.currentState().status, newValue));
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
