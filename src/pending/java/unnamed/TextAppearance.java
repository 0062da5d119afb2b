/*
 * Reads a text appearance style into fields once, then supplies a Typeface and configures
 * TextPaint objects from those fields. A font resource is tried first, then the family name, then
 * a generic face picked by fontFamilyType. fontLoaded records that resolution has finished, so
 * getFont returns the cached face after that. applyDrawState builds on applyMeasureState, which
 * sets the typeface, size, fake bold, skew and letter spacing. When no font resource resolves
 * synchronously, the fallback is used at once and an asynchronous load is started with a callback
 * tied to the paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public Typeface font;
    /**
     * Becomes true once getFont or loadFontAsync settles on a font or on a failure; while true,
     * getFont returns font without retrying.
     */
    public boolean fontLoaded = false;
    public final String fontFamily;
    public final int fontFamilyType;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final ColorStateList textColor;
    public float textSize;

    public TextAppearance(Context context, int styleResId) {
        // Missing attributes default to size 0, style 0, family type 1, and shadow offsets and
        // radius of 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, ThemeAttrIds.TEXT_APPEARANCE);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = CommonUtils.getColorStateList(context, obtainStyledAttributes, 3);
        CommonUtils.getColorStateList(context, obtainStyledAttributes, 4);
        CommonUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamilyType = obtainStyledAttributes.getInt(1, 1);
        // Prefers index 12 when set, else index 10. The same index supplies both the resource id,
        // which is 0 for a plain string, and the family name.
        int fontIndex = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = CommonUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Recycled before the second array is obtained; values read after recycling would be
        // invalid.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(styleResId, ThemeAttrIds.MATERIAL_TEXT_APPEARANCE);
        // Tells an explicit 0 apart from an unset value, so applyTypeface leaves the paint's
        // spacing untouched when nothing was given.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void applyFallbackTypeface() {
        Typeface typeface = this.font;
        int style = this.textStyle;
        // The family name is tried only while no font has been set.
        if (typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.font = Typeface.create(family, style);
            }
        }
        if (this.font == null) {
            // Type 2 maps to serif, 3 to monospace and 1 to sans-serif; any other value gets the
            // default face, which is then re-created with textStyle.
            switch (this.fontFamilyType) {
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
                    break;
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
            }
            this.font = Typeface.create(this.font, style);
        }
    }

    public final Typeface getFont(Context context) {
        // After the first full resolution, later calls return the same face even when given
        // another context.
        if (this.fontLoaded) {
            return this.font;
        }
        // A restricted context skips resource loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loaded = FontResources.loadFont(context, this.fontResId);
                this.font = loaded;
                if (loaded != null) {
                    // Re-created with textStyle so the loaded face carries the requested bold or
                    // italic style.
                    this.font = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                // Missing or unsupported resources fall through silently; any other exception is
                // logged with the family name first. In both cases the fallback below applies.
                Log.d("TextAppearance", "Error loading font ".concat(String.valueOf(this.fontFamily)), e);
            }
        }
        // Also runs after a successful load but changes nothing then, because font is already
        // non-null.
        applyFallbackTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    public final void loadFontAsync(Context context, Layouts layouts) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            applyFallbackTypeface();
        }
        int resId = this.fontResId;
        // No resource id means there is nothing to fetch, so the current font is final and is
        // delivered right away.
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            layouts.onFontRetrieved(this.font, true);
            return;
        }
        try {
            FontLoadCallback callback = new FontCallbackAdapter(this, layouts);
            ThreadLocal threadLocal = FontResources.typedValueCache;
            if (context.isRestricted()) {
                // A restricted context fails through the callback with code -4 instead of loading.
                callback.failAsync(-4);
            } else {
                FontResources.loadFontInternal(context, resId, new TypedValue(), 0, callback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // Failures mark loading as finished so later getFont calls don't retry. Not-found
            // reports 1 and any other exception reports -3.
            this.fontLoaded = true;
            layouts.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font ".concat(String.valueOf(this.fontFamily)), e);
            this.fontLoaded = true;
            layouts.onFontRetrievalFailed(-3);
        }
    }

    public final boolean hasFontResource(Context context) {
        Typeface typeface = null;
        int resId = this.fontResId;
        if (resId != 0) {
            ThreadLocal threadLocal = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                // No callback is passed, so only a font that can be returned immediately counts.
                // Resource id 0 or a restricted context yields false.
                typeface = FontResources.loadFontInternal(context, resId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void applyDrawState(Context context, TextPaint textPaint, Layouts layouts) {
        applyMeasureState(context, textPaint, layouts);
        ColorStateList colorStateList = this.textColor;
        int shadow = 0;
        if (colorStateList != null) {
            // The color is chosen for the paint's current drawable state, falling back to the
            // list's default. Without a list the paint uses opaque black, the value of
            // Color.BLACK.
            textPaint.setColor(colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()));
        } else {
            textPaint.setColor(-16777216);
        }
        ColorStateList colorStateList2 = this.shadowColor;
        if (colorStateList2 != null) {
            shadow = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        // The shadow color stays 0, which is fully transparent, when no shadow list is set; the
        // layer is then invisible even with nonzero offsets.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    public final void applyMeasureState(Context context, TextPaint textPaint, Layouts layouts) {
        // A font that is available now goes straight onto the paint. Otherwise the paint gets the
        // fallback first, and PaintFontCallback receives the paint for the asynchronous result.
        if (hasFontResource(context)) {
            applyTypeface(context, textPaint, getFont(context));
        } else {
            applyFallbackTypeface();
            applyTypeface(context, textPaint, this.font);
            loadFontAsync(context, new PaintFontCallback(this, context, textPaint, layouts));
        }
    }

    public final void applyTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // A typeface adjusted to the current configuration replaces the input when the adjuster
        // returns one.
        Typeface adjusted = TypefaceAdjuster.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // Only the style bits that are requested but missing from the face are faked. Example:
        // textStyle 3 (bold italic) with a bold face gives 3 & ~1 = 2, so there is no fake bold
        // but the skew is -0.25.
        int style = (~typeface.getStyle()) & this.textStyle;
        boolean fakeBold = true;
        if ((style & 1) == 0) {
            fakeBold = false;
        }
        textPaint.setFakeBoldText(fakeBold);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
