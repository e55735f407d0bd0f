// Stand-in for Material Components' animated holder, the kind AlphaUpdateListener's second mode takes.
package icon;

import android.view.View;

public final class AnimatedDrawableHolder {
    /** The view whose alpha the animation sets. */
    public final View view;

    public AnimatedDrawableHolder(View view) {
        this.view = view;
    }
}
