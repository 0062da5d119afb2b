/*
 * Text span with two effects. Kind 0 moves the baseline by a fraction of the font ascent, and any
 * other kind adds to the horizontal skew. Measuring and drawing apply the same change, so the
 * measured size matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineSkewSpan extends MetricAffectingSpan {
    public final int kind;
    public final float factor;

    public BaselineSkewSpan(int i, float f) {
        super();
        this.kind = i;
        this.factor = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        int kind = this.kind;
        float factor = this.factor;
        switch (kind) {
            case 0:
                // Ascent is negative, so a positive factor moves the baseline up. For example,
                // ascent -20.4 with factor 0.5 gives ceil(-10.2) = -10. Ceil rounds toward the
                // smaller upward shift.
                paint.baselineShift += (int) (float) Math.ceil(paint.ascent() * factor);
                return;
            default:
                paint.setTextSkewX(paint.getTextSkewX() + factor);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        int kind = this.kind;
        float factor = this.factor;
        switch (kind) {
            case 0:
                paint.baselineShift += (int) (float) Math.ceil(paint.ascent() * factor);
                return;
            default:
                paint.setTextSkewX(paint.getTextSkewX() + factor);
                return;
        }
    }
}
