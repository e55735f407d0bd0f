// Stand-in for AndroidX CardView's styleable: the card attributes, corner radius at index 3.
package res;

import com.selledor.app.R;

public final class StyleableArrays {
    public static final int[] CARD_VIEW = R.styleable.CardView;
}
