// Stand-in for ConstraintLayout core's ConstraintWidget: a widget that owns its four side anchors.
package constraint;

import grouping.LinearSystem;

public class ConstraintWidget {
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, 5);
    /** The group this widget was collected into, per orientation (0 horizontal, 1 vertical). */
    public final LinearSystem[] collectedInto = new LinearSystem[2];
    /** 8 means gone. */
    public int visibility;
    public boolean hasBaseline;
    public String debugName;

    public void resetSolverVariables() {
        // The library also resets the baseline and center anchors; this stub resets only the four
        // sides.
        leftAnchor.createSolverVariable();
        topAnchor.createSolverVariable();
        rightAnchor.createSolverVariable();
        bottomAnchor.createSolverVariable();
    }
}
