// Stand-in for Material Components' AbsoluteCornerSize: a corner size that ignores the bounds.
package shape;

import android.graphics.RectF;

public final class AbsoluteCornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    public float getCornerSize(RectF bounds) {
        return size;
    }
}
