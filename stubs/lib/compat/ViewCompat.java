// Stand-in for AndroidX ViewCompat.
package compat;

import android.view.View;

public final class ViewCompat {
    /** 1 is right-to-left. */
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
