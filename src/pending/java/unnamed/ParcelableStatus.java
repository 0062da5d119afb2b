/*
 * Parcelable pair of an int code and a boolean flag, written as two numbered fields inside one
 * object header, with CREATOR supplied by ParcelCreators.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelCreators(29);
    public final int code;
    public final boolean enabled;

    public ParcelableStatus(int i, boolean z) {
        this.code = i;
        this.enabled = z;
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel dest, int i) {
        // The position returned here is handed to finishObject once both fields are written.
        int headerPosition = ComposeState.beginObject(20293, dest);
        ComposeState.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        ComposeState.writeHeader(dest, 2, 4);
        // The boolean goes out as an int under field id 2: 1 for true, 0 for false.
        dest.writeInt(this.enabled ? 1 : 0);
        ComposeState.finishObject(headerPosition, dest);
    }
}
