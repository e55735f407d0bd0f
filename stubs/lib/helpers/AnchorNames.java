// Stand-in for ConstraintLayout core's anchor type names.
package helpers;

import solver.AnchorTypes;

public final class AnchorNames {
    private static final String[] NAMES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"};

    public static String nameOf(int type) {
        return NAMES[AnchorTypes.ordinal(type)];
    }
}
