/*
 * Returns the theme attribute id for the error color, not a resolved color.
 */
package unnamed;

import com.ispnex.tecnicos.R;

public abstract class ThemeColors {
    public static int getErrorColor() {
        return R.attr.colorError;
    }
}
