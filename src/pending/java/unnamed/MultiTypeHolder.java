/*
 * Packs many small, unrelated callbacks into one class. The int type picks the role, and value
 * holds the object that role works on, such as a node set, a device quirk, a Parcel, an Animator,
 * a continuation or a future. Each interface method casts value to the class its role expects.
 * Calling a method on a holder built for another role therefore ends in a ClassCastException. The
 * int-only constructor fills value for several types, and fromCharacteristics wraps camera
 * dynamic-range profiles when the platform provides them.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Map;

import kotlin.ResultKt;

public final class MultiTypeHolder implements CompletionListener, ResultCallback3, CacheListener, CompleterResolver, CancelListener, AsyncTransform, FailureListener, SuccessListener {
    /**
     * Fixed at construction. The constructor, closeOnError, setFutureResult, onSuccess and
     * toString all switch on it.
     */
    public final int type;
    /**
     * Not final, and the (int, boolean) constructor leaves it null.
     */
    public Object value;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The boolean argument is ignored; only the type is stored.
     */
    public MultiTypeHolder(int type, boolean marker) {
        this.type = type;
    }

    public MultiTypeHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    public MultiTypeHolder(int type) {
        this.type = type;
        // Type 2 builds the node set used by addNode, removeNode and toString. Types 4 and 12
        // fetch device quirks, 15 stores null explicitly and 22 gets a SparseArray with initial
        // capacity 10. Every other type falls through to a handler on the main looper.
        switch (type) {
            case 2:
                CommonUtils.lazyOf(LazyThreadMode.NONE, DepthMapInitializer.DEPTH_MAP);
                this.value = new SortedNodeSet(new NodeComparator(12));
                return;
            case 4:
                this.value = (SmallDisplaySizeQuirk) DeviceQuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
                return;
            case 12:
                this.value = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 15:
                this.value = null;
                return;
            case 22:
                this.value = new SparseArray(10);
                return;
            default:
                this.value = CommonUtils.createAsyncHandler(Looper.getMainLooper());
                return;
        }
    }

    public MultiTypeHolder(PathBuilder pathBuilder) {
        // Always type 13; value is whatever the path builder returns for the closed-callback quirk
        // class.
        this.type = 13;
        this.value = (CaptureSessionOnClosedNotCalledQuirk) pathBuilder.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public MultiTypeHolder(EditText editText) {
        this.type = 8;
        this.value = new DatabaseOpener(editText, 28);
    }

    public MultiTypeHolder(TextView textView) {
        this.type = 9;
        this.value = new TextViewWrapper(textView);
    }

    /**
     * Returns a type-7 holder only on API 33 or higher when the characteristic is present.
     * Otherwise it returns the shared DefaultDynamicRanges instance, for example on API 31 or when
     * the key yields null.
     */
    public static MultiTypeHolder fromCharacteristics(CameraCharacteristicsWrapper characteristics) {
        MultiTypeHolder multiTypeHolder = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                boolean supported = Build.VERSION.SDK_INT >= 33;
                Checks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", supported);
                multiTypeHolder = new MultiTypeHolder(new DynamicRangeProfilesApi33(profiles), 7);
            }
        }
        return multiTypeHolder == null ? DefaultDynamicRanges.INSTANCE : multiTypeHolder;
    }

    public final void addNode(TreeNode node) {
        // The throw null after the error helper ensures an unattached node never reaches the add,
        // whatever the helper does.
        if (!node.isAttached()) {
            CoroutineErrors.illegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
        ((SortedNodeSet) this.value).add(node);
    }

    @Override
    public final void closeOnError(Throwable error) {
        try {
            // Type 18 closes a ClosableHandle and every other type a ClosableResource. Any
            // throwable from close, checked or not, leaves through rethrowUnchecked unchanged.
            switch (this.type) {
                case 18:
                    ((ClosableHandle) this.value).close();
                    return;
                default:
                    ((ClosableResource) this.value).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final PendingFuture apply(Object obj) {
        // The transform runs synchronously and its result is wrapped in an already completed
        // future. An exception from transform therefore reaches the caller directly instead of
        // failing the future.
        return FutureUtils.immediateFuture(((ValueTransform) this.value).transform(obj));
    }

    @Override
    public final void recordDraw(CacheKey key, Bitmap bitmap, Map map) {
        ((StrongCache) this.value).put(key, bitmap, map, BitmapSizes.allocationByteCount(bitmap));
    }

    @Override
    public final CacheEntry findPlugin(CacheKey key) {
        // Never finds an entry, so every lookup is a miss.
        return null;
    }

    public final void flushPending() {
        ((FragmentHostHolder) this.value).manager.executePending();
    }

    @Override
    public final Object setFutureResult(FutureCompleter completer) {
        switch (this.type) {
            case 16:
                ChainedFuture chainedFuture = (ChainedFuture) this.value;
                // Each future takes one completer; a second call fails this check before anything
                // is overwritten.
                Checks.checkState("The result can only set once!", chainedFuture.completer == null);
                chainedFuture.completer = completer;
                // The debug label names the chained future for type 16, while the default branch
                // names this holder.
                return "FutureChain[" + chainedFuture + "]";
            default:
                CombinedFuture combinedFuture = (CombinedFuture) this.value;
                Checks.checkState("The result can only set once!", combinedFuture.completer == null);
                combinedFuture.completer = completer;
                return "ListFuture[" + this + "]";
        }
    }

    @Override
    public final void onCancel() {
        ((Animator) this.value).end();
    }

    @Override
    public final void onFailure(Exception exc) {
        ResumableContinuation continuation = (ResumableContinuation) this.value;
        // Resumes with the failure only while the continuation is still incomplete, so a failure
        // that arrives after completion is ignored.
        if (continuation.getState() instanceof IncompleteState) {
            continuation.resumeWith(ResultKt.createFailure(exc));
        }
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onResult(Object obj) {
        RefreshSource refreshSource = (RefreshSource) obj;
        DialogHost dialogHost = (DialogHost) this.value;
        // Acts only when a result arrived and the host shows a dialog. A view that already has a
        // parent triggers an illegal-state error; otherwise the view becomes the dialog's content
        // view when a dialog exists.
        if (refreshSource != null && dialogHost.showsDialog) {
            View view = dialogHost.requireView();
            if (view.getParent() == null) {
                if (dialogHost.dialog != null) {
                    // Level 3 is the Log.DEBUG priority.
                    if (FragmentLog.isLoggable(3)) {
                        StringBuilder sb = new StringBuilder("DialogFragment ");
                        sb.append(this);
                        sb.append(" setting the content view on ");
                        sb.append(dialogHost.dialog);
                        Log.d("FragmentManager", sb.toString());
                    }
                    dialogHost.dialog.setContentView(view);
                }
            } else {
                StateErrors.illegalState("DialogFragment can not be attached to a container view");
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Types 18 and 19 discard their Void result; every other type forwards the value to a
        // ValueConsumer.
        switch (this.type) {
            case 18:
                Void voidResult = (Void) obj;
                return;
            case 19:
                Void voidValue = (Void) obj;
                return;
            default:
                ((ValueConsumer) this.value).invoke(obj);
                return;
        }
    }

    public final boolean removeNode(TreeNode node) {
        // Same attachment guard as addNode, applied before removal.
        if (!node.isAttached()) {
            CoroutineErrors.illegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((SortedNodeSet) this.value).remove(node);
    }

    public final void writeByteValue(byte value) {
        ((Parcel) this.value).writeByte(value);
    }

    // Writes the unit type as a byte code (0, 1 or 2), then the value only when a type is set.
    public final void writeCompactLong(long packed) {
        // Example: unit type 4294967296 (1L << 32) writes byte 1 and then the float, while unit
        // type 0 writes only byte 0. A nonzero type that matches neither constant writes byte 0
        // and is still followed by the float.
        long unitType = PackedUnits.typeOf(packed);
        int typeCode = 0;
        if (!UnitTypes.isSame(unitType, 0L)) {
            if (UnitTypes.isSame(unitType, 4294967296L)) {
                typeCode = 1;
            } else if (UnitTypes.isSame(unitType, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByteValue((byte) typeCode);
        if (!UnitTypes.isSame(PackedUnits.typeOf(packed), 0L)) {
            writeFloatValue(PackedUnits.valueOf(packed));
        }
    }

    public final void writeFloatValue(float value) {
        ((Parcel) this.value).writeFloat(value);
    }

    @Override
    public final String toString() {
        // Type 2 shows the node set's contents; every other type uses the default identity string.
        switch (this.type) {
            case 2:
                return ((SortedNodeSet) this.value).toString();
            default:
                return super.toString();
        }
    }
}
