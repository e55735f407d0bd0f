// Stand-in for ConstraintLayout core's Helper: a widget that brings its children into a group.
package constraint;

import grouping.LinearSystem;

import java.util.ArrayList;

public interface ConstraintHolder {
    void addToSolver(int orientation, LinearSystem linearSystem, ArrayList list);
}
