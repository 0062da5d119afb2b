/*
 * Parcelable holding an optional string list and a text, written field by field with CommonUtils
 * helpers. CREATOR is a ParcelCreators built with selector 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder extends ParcelableBase {
   public static final Parcelable.Creator<StringListHolder> CREATOR = new ParcelCreators(0);
   public final List values;
   public final String text;

   public StringListHolder(ArrayList values, String s) {
      this.values = values;
      this.text = s;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // beginField returns a position that endField later uses to close the block; the outer block
      // opened here is closed last.
      final int n_4 = CommonUtils.beginField(20293, dest);
      final List index = this.values;
      // Field 1 is left out entirely when the list is null, while field 2 is always handed to
      // writeString.
      if (index != null) {
         final int n_3 = CommonUtils.beginField(1, dest);
         dest.writeStringList(index);
         CommonUtils.endField(n_3, dest);
      }

      CommonUtils.writeString(dest, 2, this.text);
      CommonUtils.endField(n_4, dest);
   }
}
