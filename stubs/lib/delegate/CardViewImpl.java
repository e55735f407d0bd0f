// Stand-in for AndroidX CardView's delegate: applies shadow padding plus the content padding.
package delegate;

import android.graphics.Rect;

import cardview.CardView;
import cardview.RoundRectDrawableWithShadow;

public final class CardViewImpl {
    public final CardView cardView;
    public final RoundRectDrawableWithShadow drawable;

    public CardViewImpl(CardView cardView, RoundRectDrawableWithShadow drawable) {
        this.cardView = cardView;
        this.drawable = drawable;
    }

    /**
     * AndroidX's delegate names this setShadowPadding and calls View.setPadding, bypassing
     * CardView's no-op override.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        Rect content = cardView.mContentPadding;
        cardView.setPadding(left + content.left, top + content.top, right + content.right, bottom + content.bottom);
    }

    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }
}
