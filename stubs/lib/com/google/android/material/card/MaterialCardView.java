// Stand-in for Material Components' MaterialCardView: a checkable card whose shape, ripple and
// checked icon app.card.CardViewHelper builds.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import app.card.CardViewHelper;
import cardview.CardView;
import com.selledor.app.R;

public class MaterialCardView extends CardView implements Checkable {
    public final CardViewHelper helper;
    private boolean checked;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);
        helper = new CardViewHelper(this, attrs);
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlHighlight});
        helper.rippleColor = theme.getColorStateList(0);
        theme.recycle();
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialCardView, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        helper.checkable = a.getBoolean(R.styleable.MaterialCardView_android_checkable, false);
        helper.insetWidth = a.getDimensionPixelSize(R.styleable.MaterialCardView_checkedIconMargin, Math.round(8 * dp));
        helper.insetHeight = a.getDimensionPixelSize(R.styleable.MaterialCardView_checkedIconSize, Math.round(24 * dp));
        helper.gravity = a.getInt(R.styleable.MaterialCardView_checkedIconGravity, Gravity.TOP | Gravity.END);
        a.recycle();
        helper.setCheckedIcon(context.getDrawable(R.drawable.ic_card_checked));
        helper.updateForeground();
        helper.updateBackground();
        helper.updateContentPadding();
    }

    public float getCardViewRadius() {
        return helper.cardShape.getTopLeftCornerResolvedSize();
    }

    public void setBackgroundInternal(Drawable drawable) {
        super.setBackground(drawable);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (helper != null) {
            helper.updateForeground();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Material Components also requires the card to be enabled before it toggles; this stub
        // checks only checkable.
        if (helper.checkable && this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            helper.setChecked(checked, true);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        helper.updateLayerInsets(getMeasuredWidth(), getMeasuredHeight());
    }
}
