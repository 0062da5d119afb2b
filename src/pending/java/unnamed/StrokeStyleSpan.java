/*
 * Text span that applies a DrawStyle to the paint just before text is drawn. The fill style
 * switches the paint to FILL. A StrokeStyle switches it to STROKE and copies the width, miter,
 * join and cap. Any other style leaves the paint untouched. Implementing UpdateAppearance marks
 * the span as affecting appearance only, not text metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyle style;

    public StrokeStyleSpan(DrawStyle style) {
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // A null paint is ignored, so the span does nothing in that case.
        if (tp != null) {
            DrawStyle style = this.style;
            if (Equality.areEqual(style, FillStyle.INSTANCE)) {
                tp.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyle) {
                tp.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) style;
                tp.setStrokeWidth(stroke.width);
                tp.setStrokeMiter(stroke.miter);
                // Join codes map as 1 to ROUND and 2 to BEVEL. Code 0 and any unknown value fall
                // back to MITER.
                int joinType = stroke.join;
                Paint.Join join = Paint.Join.MITER;
                if (joinType != 0) {
                    if (joinType == 1) {
                        join = Paint.Join.ROUND;
                    } else if (joinType == 2) {
                        join = Paint.Join.BEVEL;
                    }
                }
                tp.setStrokeJoin(join);
                Paint.Cap cap = Paint.Cap.BUTT;
                // Cap codes map as 1 to ROUND and 2 to SQUARE. Code 0 and any unknown value fall
                // back to BUTT.
                int capType = stroke.cap;
                if (capType != 0) {
                    if (capType == 1) {
                        cap = Paint.Cap.ROUND;
                    } else if (capType == 2) {
                        cap = Paint.Cap.SQUARE;
                    }
                }
                tp.setStrokeCap(cap);
                // Clears any path effect already on the paint, so a dash or similar effect does
                // not carry into this stroke.
                tp.setPathEffect(null);
            }
        }
    }
}
