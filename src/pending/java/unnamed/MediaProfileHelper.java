/*
 * Gathers several unrelated single-method implementations in one class, along with a static
 * interpolation helper. The kind field is read only by getProfile, hasProfile and toString; every
 * other method behaves the same for any kind. The RuntimeHost constructor ignores its argument and
 * sets kind 23.
 */
package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.Executors;

public final class MediaProfileHelper implements ScaleRule, PairFilter, SourceReader, OutlineShape, MarkerInterface, HelperFactory, ValueSupplier {
    public final int kind;


    public MediaProfileHelper(RuntimeHost host) {
        this.kind = 23;
    }

    /**
     * Piecewise-linear lookup of ys against xs, which must be sorted ascending and non-empty, with
     * ys at least as long. Negative x is handled by working on abs(x) and reapplying the sign.
     * With xs {1,2} and ys {10,20}: x=2 is an exact hit and gives 20; x=-1.5 falls between the
     * points and gives -(10+0.5*10)=-15; x=0.5 lies below xs[0] and runs from the origin to give
     * 5.
     */
    public static final float interpolate(float x, float[] xs, float[] ys) {
        float xAbs = Math.abs(x);
        float signOfX = Math.signum(x);
        int index = Arrays.binarySearch(xs, xAbs);
        if (index >= 0) {
            signOfX *= ys[index];
        } else {
            int insertionPoint = -(index + 1);
            int lowerBound = insertionPoint - 1;
            if (lowerBound >= xs.length - 1) {
                float lastWellKnownX = xs[xs.length - 1];
                float lastWellKnownY = ys[xs.length - 1];
                float endlocation = lastWellKnownX;
                float coeff = lastWellKnownY;
                // Past the last point, the line runs through the origin and that point, so the
                // sign comes from x itself: x=4 gives 20/2*4=40. A last x of 0 returns 0.
                return endlocation == 0.0f ? 0.0f : coeff / endlocation * x;
            }
            if (lowerBound != -1) {
                float xLoc = xs[lowerBound];
                float endLoc = xs[insertionPoint];
                float yLoc = ys[lowerBound];
                float endCoeff = ys[insertionPoint];
                float between = endLoc == xLoc ? 0.0f : (xAbs - xLoc) / (endLoc - xLoc);
                float betweenClamped = Math.max(0.0f, Math.min(1.0f, between));
                signOfX *= (((endCoeff - yLoc) * betweenClamped) + yLoc);
            } else {
                float endLoc = xs[0];
                float endCoeff = ys[0];
                float xLoc = 0.0f;
                float yLoc = 0.0f;
                float between = xLoc == endLoc ? 0.0f : (xAbs - xLoc) / (endLoc - xLoc);
                float betweenClamped = Math.max(0.0f, Math.min(1.0f, between));
                signOfX *= (((endCoeff - yLoc) * betweenClamped) + yLoc);
            }
        }
        return signOfX;
    }

    @Override
    public boolean hasFreeStorage() {
        boolean belowLimit;
        synchronized (FdCounter.LOCK) {
            int i = FdCounter.callCount;
            FdCounter.callCount = i + 1;
            // The directory is listed again only when this call finds at least 30 earlier calls
            // since the last check (so every 31st call), or when more than 30,000 ms of uptime
            // have passed; otherwise the cached answer is returned. The lock keeps the counter,
            // the timestamp and the answer consistent across threads.
            if (i >= 30 || SystemClock.uptimeMillis() > FdCounter.lastCheckMillis + 30000L) {
                int i2 = 0;
                FdCounter.callCount = 0;
                FdCounter.lastCheckMillis = SystemClock.uptimeMillis();
                // A null listing counts as zero entries. The answer is true when there are fewer
                // than 800 entries.
                String[] files = FdCounter.FD_DIRECTORY.list();
                if (files != null) {
                    i2 = files.length;
                }
                FdCounter.belowLimit = i2 < 800;
            }
            belowLimit = FdCounter.belowLimit;
        }
        return belowLimit;

    }


    @Override
    public long scale(long intrinsicSize, long dstSize) {
        float f = PackedSize.getWidth(dstSize) / PackedSize.getWidth(intrinsicSize);
        float f2 = PackedSize.getHeight(dstSize) / PackedSize.getHeight(intrinsicSize);
        // Using the smaller ratio on both axes fits the source inside the destination and keeps
        // its aspect: intrinsic 50x100 into 100x400 gives ratios 2 and 4, so the scale is 2.
        float min = Math.min(f, f2);
        return PackedScale.of(min, min);
    }

    @Override
    public Object invoke(ValueSource source) {
        return source.factory.invoke();
    }

    @Override
    public OpenHelper create(HelperConfiguration configuration) {
        return new DatabaseConfiguration(
                (Context) configuration.context
                , (String) configuration.name
                , (OpenCallback) configuration.callback
                , configuration.useNoBackupDirectory
                , configuration.allowDataLossOnRecovery
        );
    }

    @Override
    public boolean isLargeSize(SizeComparison other) {
        SizedItem first = other.first;
        int max = Integer.MAX_VALUE;
        // An item that is not an Equality counts as Integer.MAX_VALUE, so the result is true
        // unless either item is an Equality whose size is 100 or less.
        if ((first instanceof Equality ? ((Equality) first).size : Integer.MAX_VALUE) > 100) {
            SizedItem second = other.second;
            if ((second instanceof Equality ? ((Equality) second).size : max) > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ShapeOutline createOutline(long size, Direction layoutDirection, Density density) {
        Modifier2 clip = ClipDefaults.MODIFIER;
        float inset = density.toPx(30.0F);
        // The outline extends density.toPx(30) pixels past both the left and the right edge, and
        // keeps the full height.
        return new RectOutline(new RectBounds(-inset, 0.0f, PackedSize.getWidth(size) + inset, PackedSize.getHeight(size)));
    }

    @Override
    public Object get()
    {
        // Each call starts a separate single-thread executor.
        return new ExecutorHolder(Executors.newSingleThreadExecutor());
    }

    public CamcorderProfile getProfile(int cameraId, int quality) {
        switch (this.kind) {
            case 5 :
                return android.media.CamcorderProfile.get(cameraId, quality);
            default:
                return android.media.CamcorderProfile.get(cameraId, quality);
        }
    }

    public boolean hasProfile(int cameraId, int quality) {
        switch (this.kind) {

            case 5 :
                return android.media.CamcorderProfile.hasProfile(cameraId, quality);

            default:
                return android.media.CamcorderProfile.hasProfile(cameraId, quality);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return "Empty";
            default:
                return super.toString();
        }
    }

    public MediaProfileHelper(int kind) {
        this.kind = kind;
    }
}
