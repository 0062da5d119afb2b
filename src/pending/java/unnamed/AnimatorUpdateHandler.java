/*
 * Serves as one ValueAnimator update listener for three targets, chosen by kind. Kind 0 sets a
 * bottom sheet shape's interpolation, kind 1 fades a scroll thumb and its track, and any other
 * value sets a text field label's expansion fraction. The target is cast to the type its kind
 * expects, so a mismatched pair fails on the first update.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Shape interpolation of the sheet background.
                float currentCornerRadius = (Float) animation.getAnimatedValue();
                ShapedDrawable bottomSheet = ((BottomSheetBehavior) target).materialShapeDrawable;
                // A sheet with no shape drawable ignores the update.
                if (bottomSheet != null) {
                    ShapedDrawableState shapeAppearanceModel = bottomSheet.drawableState;
                    // Only a changed value marks the path dirty and invalidates, so repeated
                    // values cause no redraw.
                    if (shapeAppearanceModel.interpolation != currentCornerRadius) {
                        shapeAppearanceModel.interpolation = currentCornerRadius;
                        bottomSheet.pathDirty = true;
                        bottomSheet.invalidateSelf();
                    }
                }
                return;
            }
            case 1: {
                // Fades both drawables and redraws the host view.
                int newAlpha = (int) (255 * (Float) animation.getAnimatedValue());
                ScrollThumbController drawableState = (ScrollThumbController) target;
                drawableState.thumbDrawable.setAlpha(newAlpha);
                drawableState.trackDrawable.setAlpha(newAlpha);
                drawableState.hostView.invalidate();
                return;
            }
            default: {
                float floatValue = (Float) animation.getAnimatedValue();
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction(floatValue);
                return;
            }
        }
    }
}
