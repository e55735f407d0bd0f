/*
 * Groups child widgets for the solver. addToSolver first adds each of the first childCount
 * children to the system's widget list once, skipping any already present, and only then collects
 * each child's dependents, so every child is registered before collection starts.
 */
package constraint;

import grouping.LinearSystem;

import helpers.ChainSolver;

import java.util.ArrayList;

public abstract class WidgetGroup extends ConstraintWidget implements ConstraintHolder {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public final void addToSolver(int orientation, LinearSystem linearSystem, ArrayList list) {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget constraintWidget = this.children[i];
            if (!linearSystem.widgets.contains(constraintWidget)) {
                linearSystem.widgets.add(constraintWidget);
            }
        }
        for (int i = 0; i < this.childCount; i++) {
            ChainSolver.collectDependents(this.children[i], orientation, list, linearSystem);
        }
    }

    @Override
    public void resetSolverVariables() {
    }
}
