/*
 * Static helper returning the Context's external media directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
