/*
 * Receives each frame of a float animator and applies it to the target chosen by mode. Mode 0
 * casts the target to CardViewHelper, scales the 0–1 value to a 0–255 checked-icon alpha and
 * stores the value as checkedProgress. Any other mode sets the value directly as a view's alpha.
 */
package app.card;

import android.animation.ValueAnimator;

import icon.AnimatedDrawableHolder;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AlphaUpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                CardViewHelper cardViewHelper = (CardViewHelper) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The cast truncates, so a value of 0.5 gives alpha 127.
                cardViewHelper.checkedIconDrawable.setAlpha((int) (255.0f * floatValue));
                cardViewHelper.checkedProgress = floatValue;
                return;
            default:
                AnimatedDrawableHolder animatedDrawableHolder = (AnimatedDrawableHolder) this.target;
                animatedDrawableHolder.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
