// Stand-in for Material Components' MotionUtils: the fallback easing.
package motion;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionUtils {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
}
