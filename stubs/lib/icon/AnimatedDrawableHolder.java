// Stand-in for Material Components' animated holder, the kind AlphaUpdateListener's second mode takes.
package icon;

import android.view.View;

public final class AnimatedDrawableHolder extends AlphaViewHolder {
    public AnimatedDrawableHolder(View drawable) {
        super(drawable);
    }
}
