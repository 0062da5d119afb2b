package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Single dispatcher for many small callbacks: switchId picks the body and captured is cast to
 * whatever that body expects, so a mismatched pair fails with ClassCastException at invoke time.
 */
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
            switch (this.switchId) {
                case 0:
                    return new ArrayIterator((Object[]) obj);
                case 1:
                    PermissionRequester this$0 = (PermissionRequester) obj;
                        this$0.audioLauncher();
                        return Unit.INSTANCE;
                case 2:
                    return ((Iterable) obj).iterator();
                case 3:
                    // The ":memory:" name asks the opener for an in-memory database with no file
                    // behind it.
                    return ((DatabaseOpener) obj).open(":memory:");
                case 4:
                    // Progress is stored as a percentage; 50 becomes 0.5f, and values over 100 are
                    // not clamped.
                    return Float.valueOf(((ProgressState) obj).progress / 100.0f);
                case 5:
                    DatabaseConfiguration it = (DatabaseConfiguration) obj;
                        SQLiteOpenHelper openHelper;
                        String name = it.databaseName;
                        // The no-backup directory is used only when a name exists and the flag is
                        // set; a null name goes to the else branch and is passed through
                        // unchanged.
                        if (name != null && it.useNoBackupDir) {
                            Context context = it.context;
                            File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
                            Context context2 = it.context;
                            String absolutePath = file.getAbsolutePath();
                            MultiTypeHolder multiTypeHolder = new MultiTypeHolder(15);
                            OpenCallback openCallback = it.callback;
                            boolean z = it.allowDowngrade;
                            openHelper = new RoomOpenHelper(context2, absolutePath, multiTypeHolder, openCallback, z);
                        } else {
                            Context context3 = it.context;
                            String str = it.databaseName;
                            MultiTypeHolder multiTypeHolder2 = new MultiTypeHolder(15);
                            OpenCallback openCallback2 = it.callback;
                            boolean z2 = it.allowDowngrade;
                            openHelper = new RoomOpenHelper(context3, str, multiTypeHolder2, openCallback2, z2);
                        }
                        // Write-ahead logging is set on the helper before it is returned, so every
                        // caller receives it already configured.
                        openHelper.setWriteAheadLoggingEnabled(it.writeAheadLogging);
                        return openHelper;
                case 6:
                    // True unless the database is in compatibility mode and not yet open
                    // internally.
                    return Boolean.valueOf(!((DatabaseHolder) obj).database.inCompatibilityMode() || ((DatabaseHolder) obj).database.isOpenInternal$room_runtime());
                case 7:
                    DownloadViewModel it2 = (DownloadViewModel) obj;
                        // A running download keeps its state; any other status is reset to Idle
                        // with the remaining fields taken from the current state.
                        if (it2.getState().status != DownloadStatus.Downloading) {
                            it2.setState(DownloadState.copy$default(it2.getState(), DownloadStatus.Idle, null, 0, null, 14));
                        }
                        return Unit.INSTANCE;
                case 8:
                    OnuMonitorViewModel it3 = (OnuMonitorViewModel) obj;
                        // Acts as a toggle: a reachable monitor is switched off, otherwise it is
                        // switched on only if a target exists, after rates, peaks and timestamps
                        // are cleared so stale readings never show.
                        if (it3.isReachable()) {
                            it3.reachableState.setValue(false);
                            it3.errorMessageState.setValue(null);
                        } else if (it3.getTarget() != null) {
                            it3.ratePointState.setValue(null);
                            it3.ratePointsHistory.setValue(DefaultMode.DEFAULT);
                            Double valueOf = Double.valueOf(0.0d);
                            it3.peakDownKbpsState.setValue(valueOf);
                            it3.peakUpKbpsState.setValue(valueOf);
                            it3.lastUpdatedState.setValue(null);
                            it3.errorMessageState.setValue(null);
                            // Reachability is set last, after the readings are cleared.
                            it3.reachableState.setValue(true);
                        }
                        return Unit.INSTANCE;
                case 9:
                    QueryTask this$02 = (QueryTask) obj;
                        return this$02.executor.execute(this$02.query);
                case 10:
                    CounterViewModel it4 = (CounterViewModel) obj;
                        it4.setCount(it4.getCount() + 1);
                        return Unit.INSTANCE;
                case 11:
                    ((Runnable) obj).run();
                    return Unit.INSTANCE;
                case 12:
                    // Checked exceptions from call() escape through the catch below without being
                    // wrapped.
                    return ((Callable) obj).call();
                case 13:
                    return obj;
                case 14:
                    StatementTask this$03 = (StatementTask) obj;
                        String sql = this$03.getSql();
                        return ((RoomDatabase) this$03.database).compileStatement(sql);
                case 15:
                    SelectionViewModel it5 = (SelectionViewModel) obj;
                        // An empty selection only sets the error message; the sync coroutine is
                        // launched only when something is selected.
                        if (it5.getState().selected.isEmpty()) {
                            it5.setState(SelectionState.copy$default(it5.getState(), null, null, false, false, "Selecciona al menos un compañero", false, 47));
                        } else {
                            FlowHandling.launch$default(ViewModelScopes.scopeOf(it5), null, null, new WorkModeSync(it5, null), 3);
                        }
                        return Unit.INSTANCE;
                case 16:
                    MapViewModel it6 = (MapViewModel) obj;
                        it6.setState(MapUiState.copy$default(it6.getState(), null, false, false, null, false, null, null, null, null, 383));
                        return Unit.INSTANCE;
                default:
                    return Float.valueOf(((DownloadState) obj).progress / 100.0f);
            }
        } catch (Throwable th) {
             // The helper always throws, so this throw is never reached; it exists so the compiler
             // accepts the branch as ending.
             throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call()) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked throwables pass through unchanged.
        throw (T) thrown;
    }
}
