/*
 * Robolectric checks of how the card's helper builds its background and foreground drawables, pads
 * the card, animates the checked icon and places the icon layer. Cards are built from attribute
 * sets under AppTheme. innerBounds gives an InsetDrawable a 100×100 box and reads back the bounds
 * of the drawable it wraps, which reveals the inset on each side.
 */
package app.card

import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.LinearInterpolator
import org.robolectric.RuntimeEnvironment
import com.google.android.material.card.MaterialCardView
import com.selledor.app.R
import icon.AnimatedDrawableHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shape.MaterialShapeDrawable

@RunWith(RobolectricTestRunner::class)
class MaterialCardViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun card(vararg attrs: Pair<Int, String>): MaterialCardView {
        val set = Robolectric.buildAttributeSet()
        attrs.forEach { set.addAttribute(it.first, it.second) }
        return MaterialCardView(context, set.build())
    }

    private fun innerBounds(drawable: InsetDrawable): Rect {
        drawable.bounds = Rect(0, 0, 100, 100)
        return drawable.drawable!!.bounds
    }

    @Test
    fun backgroundIsInsetShapeWithCardCornerRadius() {
        val card = card(R.attr.cardCornerRadius to "8px")
        val shape = (card.background as InsetCardDrawable).drawable as MaterialShapeDrawable
        assertEquals(8f, shape.topLeftCornerResolvedSize, 0f)
        // Without compat padding the wrapped shape fills the whole 100×100 box.
        assertEquals(Rect(0, 0, 100, 100), innerBounds(card.background as InsetDrawable))
    }

    @Test
    fun compatPaddingInsetsByMaxElevationAndCornerInset() {
        val card = card(R.attr.cardUseCompatPadding to "true", R.attr.cardElevation to "4px",
            R.attr.cardMaxElevation to "4px", R.attr.cardCornerRadius to "4px")
        // Insets of 6 left and right and 8 top and bottom match max elevation 4 plus the rounded
        // corner's share (1 − cos 45°) × 4 ≈ 1.17, rounded up to 6, and 4 × 1.5 + 1.17 ≈ 7.17,
        // rounded up to 8.
        assertEquals(Rect(6, 8, 94, 92), innerBounds(card.background as InsetDrawable))
        assertEquals(Rect(6, 8, 94, 92), innerBounds(card.foreground as InsetDrawable))
        // Those insets all go into the view's padding, so no extra content padding is left.
        assertEquals(Rect(), card.mContentPadding)
        assertEquals(listOf(6, 8, 6, 8), listOf(card.paddingLeft, card.paddingTop, card.paddingRight, card.paddingBottom))
    }

    @Test
    fun contentPaddingAddsCornerInsetLessRadiusShare() {
        val rounded = card(R.attr.cardUseCompatPadding to "true", R.attr.cardCornerRadius to "8px",
            R.attr.cardElevation to "0px", R.attr.cardMaxElevation to "0px")
        assertEquals(Rect(0, 0, 0, 0), rounded.mContentPadding)
        // With no elevation only the 8px corner's share remains: (1 − cos 45°) × 8 ≈ 2.34, rounded
        // up to 3.
        assertEquals(3, rounded.paddingTop)

        // A cut corner of 8px adds a 4px inset on every side to the content padding, and it shows
        // up in the view padding too.
        val cut = card(R.attr.cornerFamily to "cut", R.attr.cardCornerRadius to "8px")
        assertEquals(Rect(4, 4, 4, 4), cut.mContentPadding)
        assertEquals(4, cut.paddingLeft)
    }

    @Test
    fun clickableCardGetsRippleStackAndPlainCardPlainForeground() {
        val card = card()
        // A card that isn't clickable has a foreground that wraps cardForeground directly.
        assertSame(card.helper.cardForeground, (card.foreground as InsetDrawable).drawable)
        // Making the card clickable rebuilds the foreground as a layer stack: ripple first,
        // cardForeground next, and the checked icon found by its layer id.
        card.isClickable = true
        val layers = (card.foreground as InsetDrawable).drawable as LayerDrawable
        assertTrue(layers.getDrawable(0) is RippleDrawable)
        assertSame(card.helper.cardForeground, layers.getDrawable(1))
        assertSame(card.helper.checkedIconDrawable, layers.findDrawableByLayerId(R.id.mtrl_card_checked_layer_id))
    }

    @Test
    fun checkingSetsIconAlphaAndAnimatesForTheDistanceLeft() {
        val card = card(android.R.attr.checkable to "true")
        val helper = card.helper
        val icon = helper.checkedIconDrawable
        assertEquals(0, icon.alpha)
        // Without animation the icon jumps straight to full or zero alpha.
        helper.setChecked(true, false)
        assertEquals(255, icon.alpha)
        helper.setChecked(false, false)
        assertEquals(0, icon.alpha)

        // Checking through the view starts the animator over the full 300 ms.
        card.isChecked = true
        assertTrue(card.isChecked)
        assertEquals(300, helper.checkedIconValueAnimator.duration)
        helper.checkedIconValueAnimator.setCurrentFraction(0.5f)
        // At half progress the alpha is 255 × 0.5 = 127.5, which truncates to 127.
        assertEquals(127, icon.alpha)
        helper.setChecked(false, true)
        // Unchecking from halfway covers only the remaining half: 300 × 0.5 = 150.
        assertEquals(150, helper.checkedIconValueAnimator.duration)
    }

    @Test
    fun iconLayerSitsOnFarSideForEndGravityAndMirrorsRightToLeft() {
        fun insets(gravity: String, direction: Int): List<Int> {
            val card = card(android.R.attr.clickable to "true", R.attr.checkedIconGravity to gravity)
            card.layoutDirection = direction
            // The card is measured at 200×100; layer 2 is the checked icon, placed during measure.
            card.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
            val layers = card.helper.layers
            return listOf(layers.getLayerInsetLeft(2), layers.getLayerInsetTop(2), layers.getLayerInsetRight(2), layers.getLayerInsetBottom(2))
        }
        // A 24px icon with an 8px margin at the top right: 200 − 8 − 24 = 168 on the left and 100
        // − 8 − 24 = 68 below.
        assertEquals(listOf(168, 8, 8, 68), insets("top|end", View.LAYOUT_DIRECTION_LTR))
        // Right-to-left layout swaps the left and right insets.
        assertEquals(listOf(8, 8, 168, 68), insets("top|end", View.LAYOUT_DIRECTION_RTL))
        // Bottom start puts the 68 above the icon and the 168 to its right.
        assertEquals(listOf(8, 68, 168, 8), insets("bottom|start", View.LAYOUT_DIRECTION_LTR))
    }

    @Test
    fun secondListenerModeSetsHeldViewAlpha() {
        val view = View(context)
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = LinearInterpolator() }
        // Mode 1 copies the animated value into the held view's alpha, and linear timing makes a
        // quarter of the way exactly 0.25.
        animator.addUpdateListener(AlphaUpdateListener(1, AnimatedDrawableHolder(view)))
        animator.setCurrentFraction(0.25f)
        assertEquals(0.25f, view.alpha, 0f)
    }
}
