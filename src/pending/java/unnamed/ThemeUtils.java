/*
 * Static helpers that read colors and color state lists from a Context's theme, plus shared
 * state-set arrays. getDisabledThemeColor uses the disabled color of a stateful color state list
 * when the attribute has one. Otherwise it fades the plain theme color by the theme's
 * disabledAlpha. The lookups reuse one static single-element attribute array, and a per-thread
 * TypedValue for the alpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ThemeUtils {
    /**
     * Holds one TypedValue per thread, created lazily by getTypedValue.
     */
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    /**
     * A negative attribute id matches when that state is absent, so this set selects the
     * not-enabled color.
     */
    public static final int[] DISABLED_STATE_SET = new int[] { -android.R.attr.state_enabled };

    public static final int[] EMPTY_STATE_SET = new int[0];

    public static void checkAppCompatTheme(View view, Context context) {
    TypedArray array = context.obtainStyledAttributes(AppCompatStyleables.THEME);
    try {
      // A missing attribute only logs an error; nothing is thrown and the caller carries on.
      if (!array.hasValue(117)) {
        final String errorMessage =
            "View " + view.getClass() + " is an AppCompat widget that can only be used "
                + "with a Theme.AppCompat theme (or descendant).";
        Log.e("ThemeUtils", errorMessage);
      }
    } finally {
      array.recycle();
    }
    }

    public static int getDisabledThemeColor(@NonNull Context context, @ColorInt int color) {
    ColorStateList colorStateList = getThemeAttrColorStateList(context, color);
    if (colorStateList != null && colorStateList.isStateful()) {
      // A stateful list supplies its own disabled color and falls back to its default color when
      // no state matches.
      return colorStateList.getColorForState(DISABLED_STATE_SET, colorStateList.getDefaultColor());
    }

    final TypedValue value = getTypedValue();
    context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
    final float disabledAlpha =  value.getFloat();
    // Until here the color parameter holds an attribute id; it is now replaced by the resolved
    // color. Example: alpha 255 and disabledAlpha 0.5 give Math.round(127.5) = 128 as the new
    // alpha.
    color = getThemeAttrColor(context, color);

    // Now apply the framework's disabled alpha
    return ColorMath.setAlphaComponent(color, Math.round(Color.alpha(color) * disabledAlpha));
    }
    private static TypedValue getTypedValue() {
        TypedValue typedValue = tempTypedValue.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            tempTypedValue.set(typedValue);
        }
        return typedValue;
    }

    public static final int[] CHECKED_STATE_SET = new int[] {
        android.R.attr.state_checked
    };

    public static final int[] FOCUSED_STATE_SET = new int[] {
        android.R.attr.state_focused
    };

    public static final int[] PRESSED_STATE_SET = new int[] {
        android.R.attr.state_pressed
    };

    @ColorInt
    public static int getThemeAttrColor(Context context, int attr) {
        final int[] attrs = tempAttrIds;
        attrs[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, attrs);
        try {
            // Returns 0 when the attribute is not set in the theme.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Shared by both lookup methods, whose first element is overwritten on each call.
     */
    public static final int[] tempAttrIds = new int[1];

    @Nullable
    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        final int[] attrs = tempAttrIds;
        attrs[0] = attr;
        final TypedArray a = context.obtainStyledAttributes(null, attrs);
        try {
            // A resource reference is loaded through CompatResources first. When the id is 0 or
            // that load returns null, the array's own color state list is returned, which may be
            // null.
            if (a.hasValue(0)) {
                final int baseColorResId = a.getResourceId(0, 0);
                if (baseColorResId != 0) {
                    //noinspection ConstantConditions
                    final ColorStateList baseColor = CompatResources
                            .loadColorStateList(context, baseColorResId);
                    if (baseColor != null) {
                        return baseColor;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
