/*
 * Packs many unrelated no-argument actions into one Function0, chosen by switchId and applied to
 * the single captured object, which each case casts to the type it needs. Cases return an
 * iterator, an opened connection or helper, a progress fraction, a flag, or Unit after changing
 * view-model state. Any throwable raised inside, including checked ones from Callable.call, leaves
 * invoke unchanged through rethrowUnchecked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.accompanist.permissions.PermissionState;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

public final class DispatchThunk implements Function0<Object> {
    public final Object captured;
    public final int switchId;

    public DispatchThunk(Object obj, int i) {
        this.switchId = i;
        this.captured = obj;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        try {
            Object obj = this.captured;
            // Any switchId outside 0 to 16 falls to the default branch, which treats captured as a
            // DownloadState.
            // Cases 9, 10 and 14 (no counterpart here) are in src/pending DispatchThunkInternals.java.
            switch (this.switchId) {
                // Case 0 wraps an object array in a Kotlin iterator; case 2 asks an Iterable for
                // its own.
                case 0:
                    return ArrayIteratorKt.iterator((Object[]) obj);
                case 1:
                    PermissionState this$0 = (PermissionState) obj;
                        this$0.launchPermissionRequest();
                        return Unit.INSTANCE;
                case 2:
                    return ((Iterable) obj).iterator();
                case 3:
                    // The special name ":memory:" opens a fresh, private, in-memory SQLite
                    // connection through the driver.
                    return ((SQLiteDriver) obj).open(":memory:");
                case 4:
                    // Progress is taken as a percentage, so 45 becomes 0.45f.
                    return Float.valueOf(((ProgressState) obj).getProgress() / 100.0f);
                case 5:
                    SupportSQLiteOpenHelper.Configuration it = (SupportSQLiteOpenHelper.Configuration) obj;
                        // The no-backup directory is used only when a name exists and the flag is
                        // set; a null name is passed through unchanged (the framework helper's own
                        // choice, made when the database is first opened).
                        return new FrameworkSQLiteOpenHelperFactory().create(it);
                case 6:
                    // True when the database is not in compatibility mode, or when it is in that
                    // mode but already open.
                    return Boolean.valueOf(!((RoomDatabase) obj).inCompatibilityMode() || ((RoomDatabase) obj).isOpenInternal$room_runtime());
                case 7:
                    DownloadViewModel it2 = (DownloadViewModel) obj;
                        // Any status other than Downloading is reset to Idle, keeping the current
                        // progress; an active download is left alone.
                        if (it2.getState().status != DownloadStatus.Downloading) {
                            it2.setState(it2.getState().copy(DownloadStatus.Idle, it2.getState().progress));
                        }
                        return Unit.INSTANCE;
                case 8:
                    OnuMonitorViewModel it3 = (OnuMonitorViewModel) obj;
                        // Acts as a toggle: a reachable monitor is marked unreachable with its
                        // error cleared. Otherwise, if a target is set, rates, history, peaks and
                        // timestamp are reset before it is marked reachable; with no target
                        // nothing changes.
                        if (it3.isReachable()) {
                            it3.getReachableState().setValue(false);
                            it3.getErrorMessageState().setValue(null);
                        } else if (it3.getTarget() != null) {
                            it3.getRatePointState().setValue(null);
                            it3.getRatePointsHistory().setValue(CollectionsKt.emptyList());
                            Double valueOf = Double.valueOf(0.0d);
                            it3.getPeakDownKbpsState().setValue(valueOf);
                            it3.getPeakUpKbpsState().setValue(valueOf);
                            it3.getLastUpdatedState().setValue(null);
                            it3.getErrorMessageState().setValue(null);
                            it3.getReachableState().setValue(true);
                        }
                        return Unit.INSTANCE;
                case 11:
                    ((Runnable) obj).run();
                    return Unit.INSTANCE;
                case 12:
                    // A checked exception from call reaches the catch below and is rethrown as is.
                    return ((Callable) obj).call();
                case 13:
                    return obj;
                case 15:
                    SelectionViewModel it5 = (SelectionViewModel) obj;
                        // An empty selection only stores a prompt in the fifth copy argument,
                        // keeping every other field. Otherwise a WorkModeSync is launched in the
                        // view model scope and this call returns at once.
                        if (it5.getState().selected.isEmpty()) {
                            SelectionState s = it5.getState();
                            it5.setState(s.copy(s.technicians, s.selected, s.loading, s.isSaving, "Selecciona al menos un compañero", s.isSaved, s.mode, s.error));
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(it5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new WorkModeSync(it5).invoke(cont));
                        }
                        return Unit.INSTANCE;
                case 16:
                    MapViewModel it6 = (MapViewModel) obj;
                        MapUiState state = it6.getUiState();
                        // Only the sixth copy argument is replaced with null; every other field is
                        // copied from the current state.
                        it6.setUiState(state.copy(state.getTicket(), state.isLoading(), state.isRefreshing(), state.getMessage(), state.getWhatsappMessage(), null, state.getTechnicianName()));
                        return Unit.INSTANCE;
                default:
                    // Also taken for switchIds 9, 10 and 14; a progress of 100 gives 1.0f.
                    return Float.valueOf(((DownloadState) obj).progress / 100.0f);
            }
        } catch (Throwable th) {
             // The helper's return type lets this line compile as a throw, although the helper
             // itself always throws.
             throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call()) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unwrapped.
        throw (T) thrown;
    }
}
