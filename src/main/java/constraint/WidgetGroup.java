package constraint;

import grouping.LinearSystem;

import helpers.ChainSolver;

import java.util.ArrayList;

/**
 * Only the first childCount slots of children are live; later slots are ignored.
 */
public abstract class WidgetGroup extends ConstraintWidget implements ConstraintHolder {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    /**
     * Every child is registered once, with the contains check skipping duplicates, before any
     * dependents are collected.
     */
    public final void addToSolver(int orientation, LinearSystem linearSystem, ArrayList list) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            ConstraintWidget constraintWidget = this.children[i2];
            if (!linearSystem.widgets.contains(constraintWidget)) {
                linearSystem.widgets.add(constraintWidget);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            ChainSolver.collectDependents(this.children[i3], orientation, list, linearSystem);
        }
    }

    @Override
    public void resetSolverVariables() {
    }
}
