// Stand-in for ConstraintLayout core's anchor type ordinals.
package solver;

public final class AnchorTypes {
    /** Types run from 1 (NONE) to 9 (CENTER_Y); the ordinal is the position of that name. */
    public static int ordinal(int type) {
        return type - 1;
    }
}
