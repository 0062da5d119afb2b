/*
 * Holds a barcode's raw and display values as a message built on the ML Kit bundled message base
 * class. A single default instance is created and registered with the base class in the static
 * block. zzg answers the base class's requests by an integer code.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeValueProto extends zzeh implements zzfn {
   private static final BarcodeValueProto DEFAULT_INSTANCE;
   private int bitField0_;
   private String displayValue_;
   private String rawValue_;
   private byte memoizedIsInitialized;



   static {
      DEFAULT_INSTANCE = new BarcodeValueProto();
      zzeh.zzV(BarcodeValueProto.class, BarcodeValueProto.DEFAULT_INSTANCE);
   }


   public BarcodeValueProto() {

      // The initialized flag starts at 2, and both strings start empty rather than null.
      memoizedIsInitialized = 2;
      rawValue_ = "";
      displayValue_ = "";
   }


   public static BarcodeValueProto getDefaultInstance() {
      return BarcodeValueProto.DEFAULT_INSTANCE;
   }


   public final String getRawValue() {
      return rawValue_;
   }


   public final String getDisplayValue() {
      return displayValue_;
   }


   @Override
   public final Object zzg(int i, Object obj, Object obj2) {
      // The code is shifted down by one before matching: 1 returns the memoized flag, 3 the
      // message info built from the default instance, 4 a new instance, 5 a builder over the
      // default, and 6 the default itself. Any other code, 2 included, stores whether obj is
      // non-null as the flag and returns null.
      i += -1;
      if (i != 0) {
         if (i != 2) {
            if (i != 3) {
               if (i != 4) {
                  if (i != 5) {
                     memoizedIsInitialized = obj != null ? (byte) 1 : (byte) 0;
                     return null;
                  } else {
                     return BarcodeValueProto.DEFAULT_INSTANCE;
                  }
               } else {
                  return new BarcodeValueProtoBuilder(BarcodeValueProto.DEFAULT_INSTANCE);
               }
            } else {
               return new BarcodeValueProto();
            }
         } else {
            Object[] objA = new Object[]{"", "", ""};
            return zzeh.zzS(BarcodeValueProto.DEFAULT_INSTANCE, "", objA);
         }
      } else {
         return memoizedIsInitialized;
      }
   }
}
