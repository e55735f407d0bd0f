// Stand-in for ConstraintLayout core's grouping: collects the widgets that depend on a widget.
package helpers;

import constraint.ConstraintAnchor;
import constraint.ConstraintWidget;
import grouping.LinearSystem;

import java.util.ArrayList;

public final class ChainSolver {
    /**
     * Puts the widget into the group and the group into the list, each once, then follows the
     * widget's anchors on the axis (0 left and right, 1 top and bottom) to the widgets that
     * depend on them.
     */
    public static void collectDependents(ConstraintWidget widget, int orientation, ArrayList<LinearSystem> groups, LinearSystem group) {
        if (widget.collectedInto[orientation] == group) {
            return;
        }
        widget.collectedInto[orientation] = group;
        if (!group.widgets.contains(widget)) {
            group.widgets.add(widget);
        }
        if (!groups.contains(group)) {
            groups.add(group);
        }
        ConstraintAnchor start = orientation == 0 ? widget.leftAnchor : widget.topAnchor;
        ConstraintAnchor end = orientation == 0 ? widget.rightAnchor : widget.bottomAnchor;
        start.addToSolver(orientation, group, groups);
        end.addToSolver(orientation, group, groups);
    }
}
