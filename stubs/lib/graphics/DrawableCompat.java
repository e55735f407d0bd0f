// Stand-in for AndroidX DrawableCompat.
package graphics;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    /**
     * Skips AndroidX's pre-Lollipop tinting path.
     */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
