// Stand-in for ConstraintLayout core's widget group: widgets that one solve handles together.
package grouping;

import constraint.ConstraintWidget;

import java.util.ArrayList;

public final class LinearSystem {
    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
}
