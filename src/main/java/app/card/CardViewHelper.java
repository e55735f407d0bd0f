/*
 * Builds and keeps the drawables behind a material card: a shape drawable for the background, a
 * foreground shape and, for clickable cards, a lazily built layer stack of ripple, foreground and
 * checked icon. Shape changes go through setShapeAppearance so every existing shape drawable keeps
 * the same model. Sizes come from the card's compat-padding, corner-overlap and max-elevation
 * settings. wrapWithInset pads the drawables, updateLayerInsets places the icon layer and
 * updateContentPadding grows the content padding by the largest corner inset. setChecked animates
 * the icon alpha through AlphaUpdateListener, which writes checkedProgress back on each frame.
 */
package app.card;

import common.ChainSolver;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.selledor.app.R;

import graphics.DrawableCompat;

import shape.AbsoluteCornerSize;
import shape.CutCornerTreatment;
import shape.MaterialShapeDrawable;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;

import delegate.CardViewImpl;

import compat.ViewCompat;

import motion.MotionUtils;

import cardview.RoundRectDrawableWithShadow;
import cardview.RoundRectHelper;

public final class CardViewHelper {
    /**
     * cos 45° is about 0.7071, so 1 − edgeCosine (about 0.2929) is the fraction of a rounded
     * corner's radius that dips into the content.
     */
    public static final double edgeCosine = Math.cos(Math.toRadians(45.0d));
    /**
     * Shared empty drawable used when the checked icon is cleared. It is created only up to API
     * 28, so on later versions it is null.
     */
    public static final ColorDrawable transparentDrawable = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
    public final int checkAnimDuration;
    public final MaterialShapeDrawable cardForeground;
    public final MaterialShapeDrawable cardShape;
    public final MaterialCardView cardView;
    public Drawable foregroundDrawable;
    public LayerDrawable layers;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * Content padding before corner insets; updateContentPadding adds the same extra amount to
     * each of its four sides.
     */
    public final Rect contentPadding = new Rect();
    public boolean checkable;
    public Drawable checkedIconDrawable;
    public ColorStateList checkedIconTint;
    public ValueAnimator checkedIconValueAnimator;
    public boolean checkedState = false;
    /**
     * Runs from 0 (unchecked) to 1 (checked) and is written on every frame by AlphaUpdateListener,
     * so an interrupted animation can resume from where it stopped.
     */
    public float checkedProgress = 0.0f;
    public final int uncheckAnimDuration;
    public final TimeInterpolator motionInterpolator;
    public int insetWidth;
    public int insetHeight;
    public int gravity;
    public int extraInset;
    public ColorStateList rippleColor;
    public ColorStateList extraColors;
    public RippleDrawable rippleLayer;
    public MaterialShapeDrawable rippleShape;

    /**
     * Resolves the card shape from the card style and, when cardCornerRadius is set, overrides all
     * four corners. It then applies the model to the shape drawables and reads the motion timing;
     * the typed array is recycled only after every read.
     */
    public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.cardShape = materialShapeDrawable;
        materialShapeDrawable.initializeElevationOverlay(materialCardView.getContext());
        materialShapeDrawable.initializeShadow();
        ShapeAppearanceModel.Builder builder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
        TypedArray typedArray = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);
        // When a corner radius is set, that single size replaces all four corner sizes alike.
        if (typedArray.hasValue(R.styleable.CardView_cardCornerRadius)) {
            float dimension = typedArray.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f);
            builder.topLeftCornerSize = new AbsoluteCornerSize(dimension);
            builder.topRightCornerSize = new AbsoluteCornerSize(dimension);
            builder.bottomRightCornerSize = new AbsoluteCornerSize(dimension);
            builder.bottomLeftCornerSize = new AbsoluteCornerSize(dimension);
        }
        // Created before setShapeAppearance so that call gives it the same model as the
        // background.
        this.cardForeground = new MaterialShapeDrawable();
        setShapeAppearance(builder.build());
        this.motionInterpolator = ChainSolver.resolveInterpolator(materialCardView.getContext(), R.attr.motionEasingLinearInterpolator, MotionUtils.LINEAR_INTERPOLATOR);
        // 300 ms is passed as the default duration for both the check and uncheck animations.
        this.checkAnimDuration = ChainSolver.resolveDuration(materialCardView.getContext(), R.attr.motionDurationShort2, 300);
        this.uncheckAnimDuration = ChainSolver.resolveDuration(materialCardView.getContext(), R.attr.motionDurationShort1, 300);
        typedArray.recycle();
    }

    /**
     * Distance a corner of the given size intrudes. A rounded corner gives (1 − cos45°)·size, and 8
     * gives about 2.34. A cut corner gives size/2, so 8 gives 4. Any other treatment gives 0.
     */
    public static float getEdgeInset(ChainSolver cornerTreatment, float size) {
        if (cornerTreatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - edgeCosine) * ((double) size));
        }
        if (cornerTreatment instanceof CutCornerTreatment) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Returns the largest intrusion among the four corners, each measured by its treatment at the
     * size resolved against the card shape's current bounds. Four rounded corners of 8 give about
     * 2.34; changing one of them to a cut corner of 8 raises the result to 4.
     */
    public final float getMaxCornerInset() {
        MaterialShapeDrawable materialShapeDrawable = this.cardShape;
        return Math.max(Math.max(getEdgeInset(this.shapeAppearance.topLeftCorner, materialShapeDrawable.getTopLeftCornerResolvedSize()), getEdgeInset(this.shapeAppearance.topRightCorner, materialShapeDrawable.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF()))), Math.max(getEdgeInset(this.shapeAppearance.bottomRightCorner, materialShapeDrawable.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF())), getEdgeInset(this.shapeAppearance.bottomLeftCorner, materialShapeDrawable.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF()))));
    }

    /**
     * Built lazily and cached. The ripple has no content layer and uses a shape drawable with the
     * current appearance as its mask, so touches ripple only inside the card outline.
     */
    public final LayerDrawable getCheckedLayer() {
        if (this.rippleLayer == null) {
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleShape = materialShapeDrawable;
            this.rippleLayer = new RippleDrawable(this.rippleColor, null, materialShapeDrawable);
        }
        if (this.layers == null) {
            // Layer order matters: index 2 is the checked icon. updateLayerInsets positions it by
            // that index, and setCheckedIcon swaps it by the id set below.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleLayer, this.cardForeground, this.checkedIconDrawable});
            this.layers = layerDrawable;
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.layers;
    }

    /**
     * With compat padding, left and right get ceil(maxElevation + corner inset) and top and bottom
     * get ceil(1.5·maxElevation + corner inset). For elevation 4 and corner inset 2.34, that gives
     * 7 horizontally and 9 vertically; without compat padding every inset is 0.
     */
    public final InsetCardDrawable wrapWithInset(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new InsetCardDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    // Places the checked icon layer according to the icon gravity and layout direction.
    public final void updateLayerInsets(int width, int height) {
        if (this.layers != null) {
            MaterialCardView materialCardView = this.cardView;
            int verticalOffset;
            int horizontalOffset;
            if (materialCardView.getUseCompatPadding()) {
                // Twice the wrapWithInset amounts, one for each side: elevation 4 with no corner
                // padding gives a vertical offset of 12 and a horizontal offset of 8.
                verticalOffset = (int) Math.ceil(((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalOffset = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalOffset = 0;
                horizontalOffset = 0;
            }
            int gravity = this.gravity;
            int left;
            // For width 200, insetWidth 16,
            // insetHeight 24 and offset 0, the far-side inset is 200 − 16 − 24 = 160.
            if ((gravity & Gravity.END) == Gravity.END) {
                left = ((width - this.insetWidth) - this.insetHeight) - horizontalOffset;
            } else {
                left = this.insetWidth;
            }
            // With bottom gravity the icon sits insetWidth from the bottom; otherwise the large
            // bottom inset pushes it against the top edge.
            int bottom = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? this.insetWidth : ((height - this.insetWidth) - this.insetHeight) - verticalOffset;
            int start;
            if ((gravity & Gravity.END) == Gravity.END) {
                start = this.insetWidth;
            } else {
                start = ((width - this.insetWidth) - this.insetHeight) - horizontalOffset;
            }
            int top = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? ((height - this.insetWidth) - this.insetHeight) - verticalOffset : this.insetWidth;
            int end;
            // Right to left, start and end swap so the icon mirrors. The
            // values are passed as left, top, right, bottom.
            if (ViewCompat.getLayoutDirection(materialCardView) == View.LAYOUT_DIRECTION_RTL) {
                end = left;
            } else {
                end = start;
                start = left;
            }
            this.layers.setLayerInset(2, start, top, end, bottom);
        }
    }

    /**
     * Sets the checked state, animated or not. With no icon nothing happens. Without
     * animation, alpha and progress jump straight to the end value.
     */
    public final void setChecked(boolean checked, boolean animate) {
        Drawable drawable = this.checkedIconDrawable;
        if (drawable != null) {
            if (!animate) {
                drawable.setAlpha(checked ? 255 : 0);
                this.checkedProgress = checked ? 1.0f : 0.0f;
                return;
            }
            float endValue = checked ? 1.0f : 0.0f;
            // The fraction of the path still to run. Checking from progress 0.4 leaves 0.6, so a
            // 300 ms check animation lasts 180 ms.
            float remaining = checked ? 1.0f - this.checkedProgress : this.checkedProgress;
            ValueAnimator valueAnimator = this.checkedIconValueAnimator;
            if (valueAnimator != null) {
                // The running animator is cancelled first so two animators never write alpha and
                // progress at the same time.
                valueAnimator.cancel();
                this.checkedIconValueAnimator = null;
            }
            // The animation starts from the current progress, so reversing midway continues
            // without a jump in alpha.
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(this.checkedProgress, endValue);
            this.checkedIconValueAnimator = valueAnimatorOfFloat;
            valueAnimatorOfFloat.addUpdateListener(new AlphaUpdateListener(0, this));
            this.checkedIconValueAnimator.setInterpolator(this.motionInterpolator);
            this.checkedIconValueAnimator.setDuration((long) ((checked ? this.checkAnimDuration : this.uncheckAnimDuration) * remaining));
            this.checkedIconValueAnimator.start();
        }
    }

    /**
     * Mutating gives this card its own drawable state, so the tint does not reach other users of
     * the same resource. The alpha then snaps to the card's current checked state without
     * animating.
     */
    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            Drawable drawableMutate = drawable.mutate();
            this.checkedIconDrawable = drawableMutate;
            DrawableCompat.setTintList(drawableMutate, this.checkedIconTint);
            setChecked(this.cardView.isChecked(), false);
        } else {
            // A null icon falls back to the shared transparentDrawable, which is itself null above
            // API 28.
            this.checkedIconDrawable = transparentDrawable;
        }
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable != null) {
            // Swaps the icon in an already built layer stack; a stack built later picks up
            // checkedIconDrawable when it is created.
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIconDrawable);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        MaterialShapeDrawable materialShapeDrawable = this.cardShape;
        materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Shapes that are not plain round rectangles switch the background into shadow
        // compatibility mode.
        materialShapeDrawable.shadowCompatibilityMode = !materialShapeDrawable.isRoundRect();
        MaterialShapeDrawable materialShapeDrawable2 = this.cardForeground;
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        MaterialShapeDrawable materialShapeDrawable3 = this.rippleShape;
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * True only when all three hold: corner-overlap prevention, a round-rect card shape and compat
     * padding.
     */
    public final boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = this.cardView;
        return materialCardView.getPreventCornerOverlap() && this.cardShape.isRoundRect() && materialCardView.getUseCompatPadding();
    }

    /**
     * If the card is not clickable, walks up while each view duplicates its parent's state and
     * returns the clickability of the last view reached. For example, a non-clickable card inside
     * a clickable parent it mirrors counts as clickable.
     */
    public final boolean isClickableCard() {
        View view = this.cardView;
        if (view.isClickable()) {
            return true;
        }
        for (; view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View); view = (View) view.getParent()) {
        }
        return view.isClickable();
    }

    public final void updateForeground() {
        Drawable drawable = this.foregroundDrawable;
        // Clickable cards get the ripple and checked-icon stack; other cards get the bare
        // foreground shape. The view is touched only when this choice changes.
        this.foregroundDrawable = isClickableCard() ? getCheckedLayer() : this.cardForeground;
        if (drawable != this.foregroundDrawable) {
            MaterialCardView materialCardView = this.cardView;
            // An existing inset wrapper is reused so its current insets stay; otherwise a new
            // wrapper is made with freshly computed insets.
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(this.foregroundDrawable);
            } else {
                materialCardView.setForeground(wrapWithInset(this.foregroundDrawable));
            }
        }
    }

    public final void updateContentPadding() {
        MaterialCardView materialCardView = this.cardView;
        // Adds the largest corner inset when overlap prevention is on and the shape is not a round
        // rect, or when corner padding applies. When overlap prevention and compat padding are
        // both on, it subtracts the rounded inset of the card radius. For a round rect with radius
        // 8 and all flags on, this gives 2.34 − 2.34 = 0.
        float inset = (((materialCardView.getPreventCornerOverlap() && !this.cardShape.isRoundRect()) || shouldAddCornerPadding()) ? getMaxCornerInset() : 0.0f) - ((!materialCardView.getPreventCornerOverlap() || !materialCardView.getUseCompatPadding()) ? 0.0f : (float) ((1.0d - edgeCosine) * ((double) materialCardView.getCardViewRadius())));
        // The cast truncates toward zero: 2.9 becomes 2 and −1.5 becomes −1.
        int extra = (int) inset;
        Rect rect = this.contentPadding;
        materialCardView.mContentPadding.set(rect.left + extra, rect.top + extra, rect.right + extra, rect.bottom + extra);
        CardViewImpl cardViewImpl = materialCardView.mCardViewDelegate;
        // Without compat padding the delegate's padding is cleared. Otherwise the padding comes
        // from the shadow drawable's max elevation and radius, rounded up to whole pixels.
        if (!cardViewImpl.cardView.getUseCompatPadding()) {
            cardViewImpl.setPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawableWithShadow roundRectDrawableWithShadow = cardViewImpl.drawable;
        float maxElevation = roundRectDrawableWithShadow.maxElevation;
        float radius = roundRectDrawableWithShadow.radius;
        int horizontalPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(maxElevation, radius, cardViewImpl.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(maxElevation, radius, cardViewImpl.getPreventCornerOverlap()));
        cardViewImpl.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public final void updateBackground() {
        MaterialCardView materialCardView = this.cardView;
        // The background is replaced only while checkedState is false; the foreground is rewrapped
        // either way with freshly computed insets.
        if (!this.checkedState) {
            materialCardView.setBackgroundInternal(wrapWithInset(this.cardShape));
        }
        materialCardView.setForeground(wrapWithInset(this.foregroundDrawable));
    }
}
