// Stand-in for Material Components' RippleUtils: the states a ripple answers.
package ripple;

public final class RippleUtils {
    public static final int[] STATES = {android.R.attr.state_pressed, android.R.attr.state_focused, android.R.attr.state_hovered};
}
