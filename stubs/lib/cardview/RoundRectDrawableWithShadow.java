// Stand-in for AndroidX CardView's shadow drawable: a plain filled round rect, no shadow drawn.
package cardview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public final class RoundRectDrawableWithShadow extends ShapeDrawable {
    public final float radius;
    public final float maxElevation;

    public RoundRectDrawableWithShadow(float radius, float maxElevation) {
        super(new RoundRectShape(corners(radius), null, null));
        this.radius = radius;
        this.maxElevation = maxElevation;
        // Always white here; AndroidX fills it with the card's background colour.
        getPaint().setColor(Color.WHITE);
    }

    private static float[] corners(float radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return radii;
    }
}
