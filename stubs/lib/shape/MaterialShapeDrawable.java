// Stand-in for Material Components' MaterialShapeDrawable: fills its shape; draws no shadow and no
// elevation overlay.
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.selledor.app.R;
import common.ChainSolver;

public class MaterialShapeDrawable extends Drawable {
    public static final class DrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
    }

    public final DrawableState drawableState = new DrawableState();
    public boolean shadowCompatibilityMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable() {
        this(new ShapeAppearanceModel.Builder(new RoundedCornerTreatment(), new AbsoluteCornerSize(0.0f)).build());
    }

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        paint.setColor(Color.TRANSPARENT);
    }

    /** Reads the corner family (rounded or cut), corner size and fill from the attributes and style. */
    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
        // One family and one size serve all four corners here; Material Components also reads a
        // family and a size for each corner.
        ChainSolver corner = a.getInt(R.styleable.MaterialShape_cornerFamily, 0) == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
        drawableState.shapeAppearanceModel = new ShapeAppearanceModel.Builder(corner, new AbsoluteCornerSize(a.getDimension(R.styleable.MaterialShape_cornerSize, 0.0f))).build();
        paint.setColor(a.getColor(R.styleable.MaterialShape_cardBackgroundColor, Color.TRANSPARENT));
        a.recycle();
    }

    public RectF getBoundsAsRectF() {
        return new RectF(getBounds());
    }

    public float getTopLeftCornerResolvedSize() {
        return drawableState.shapeAppearanceModel.topLeftCornerSize.getCornerSize(getBoundsAsRectF());
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    /** All four corners rounded, with one size. */
    public boolean isRoundRect() {
        ShapeAppearanceModel m = drawableState.shapeAppearanceModel;
        RectF bounds = getBoundsAsRectF();
        float size = m.topLeftCornerSize.getCornerSize(bounds);
        return m.topLeftCorner instanceof RoundedCornerTreatment && m.topRightCorner instanceof RoundedCornerTreatment
                && m.bottomRightCorner instanceof RoundedCornerTreatment && m.bottomLeftCorner instanceof RoundedCornerTreatment
                && m.topRightCornerSize.getCornerSize(bounds) == size && m.bottomRightCornerSize.getCornerSize(bounds) == size
                && m.bottomLeftCornerSize.getCornerSize(bounds) == size;
    }

    /** This stand-in draws no elevation overlay. */
    public void initializeElevationOverlay(Context context) {
    }

    /** This stand-in draws no shadow. */
    public void initializeShadow() {
    }

    @Override
    public void draw(Canvas canvas) {
        RectF b = getBoundsAsRectF();
        ShapeAppearanceModel m = drawableState.shapeAppearanceModel;
        float tl = m.topLeftCornerSize.getCornerSize(b);
        float tr = m.topRightCornerSize.getCornerSize(b);
        float br = m.bottomRightCornerSize.getCornerSize(b);
        float bl = m.bottomLeftCornerSize.getCornerSize(b);
        Path path = new Path();
        // Only the top-left treatment chooses cut or rounded for the whole outline here; Material
        // Components draws each corner with its own treatment.
        if (m.topLeftCorner instanceof CutCornerTreatment) {
            path.moveTo(b.left + tl, b.top);
            path.lineTo(b.right - tr, b.top);
            path.lineTo(b.right, b.top + tr);
            path.lineTo(b.right, b.bottom - br);
            path.lineTo(b.right - br, b.bottom);
            path.lineTo(b.left + bl, b.bottom);
            path.lineTo(b.left, b.bottom - bl);
            path.lineTo(b.left, b.top + tl);
            path.close();
        } else {
            path.addRoundRect(b, new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
