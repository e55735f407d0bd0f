// Stand-in for Material Components' fading holder: the view whose alpha an animation sets.
package icon;

import android.view.View;

public class AlphaViewHolder {
    public final View drawable;

    public AlphaViewHolder(View drawable) {
        this.drawable = drawable;
    }
}
