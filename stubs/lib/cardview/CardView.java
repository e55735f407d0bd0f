// Stand-in for AndroidX CardView: a FrameLayout with a corner radius, elevation and padding rules.
package cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selledor.app.R;
import delegate.CardViewImpl;

public class CardView extends FrameLayout {
    public final Rect mContentPadding = new Rect();
    public final CardViewImpl mCardViewDelegate;
    private final float maxCardElevation;
    private final boolean preventCornerOverlap;
    private final boolean useCompatPadding;

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike AndroidX CardView, this reads no cardBackgroundColor or contentPadding
        // attributes, so mContentPadding stays empty and the fill stays white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, R.style.CardView);
        float radius = a.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f);
        float elevation = a.getDimension(R.styleable.CardView_cardElevation, 0.0f);
        maxCardElevation = Math.max(elevation, a.getDimension(R.styleable.CardView_cardMaxElevation, 0.0f));
        preventCornerOverlap = a.getBoolean(R.styleable.CardView_cardPreventCornerOverlap, true);
        useCompatPadding = a.getBoolean(R.styleable.CardView_cardUseCompatPadding, false);
        a.recycle();
        mCardViewDelegate = new CardViewImpl(this, new RoundRectDrawableWithShadow(radius, maxCardElevation));
        setBackground(mCardViewDelegate.drawable);
        setElevation(elevation);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public float getMaxCardElevation() {
        return maxCardElevation;
    }
}
