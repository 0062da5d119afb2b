/*
 * Message type with two string fields, rawValue and displayName, both starting empty. It has one
 * shared default instance, registered with zzeh.zzV when the class loads. zzg is the single
 * dispatch point, selected by its method number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetails extends zzeh implements zzfn {
  private static final BarcodeDetails defaultInstance;
  private int bitField;
  private String rawValue = "";
  private String displayName = "";
  private byte memoizedIsInitialized = 2;

  static {
    BarcodeDetails defaultInstance2 = new BarcodeDetails();
    defaultInstance = defaultInstance2;
    zzeh.zzV(BarcodeDetails.class, defaultInstance2);
  }

  public static BarcodeDetails getDefaultInstance() {
    return defaultInstance;
  }

  public final String getRawValue() {
    return this.rawValue;
  }

  public final String getDisplayName() {
    return this.displayName;
  }

  @Override
  public final Object zzg(int method, Object arg0, Object arg1) {
    switch (method - 1) {
      case 0: {
        return Byte.valueOf(this.memoizedIsInitialized);
      }
      case 2: {
        return zzeh.zzS(defaultInstance, "", new Object[]{"", "", ""});
      }
      case 3: {
        return new BarcodeDetails();
      }
      case 4: {
        return new BarcodeDetailsBuilder(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      default: {
        this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }
}
