/*
 * Models one attachment point of a layout widget and its links. An anchor points to at most one
 * target, and each target keeps a set of the anchors that point to it, so connectWith and reset
 * must update both sides together. getMargin picks the spacing to use from the visibility of both
 * widgets. The resolved offset carries a value only after setResolvedOffset, and addToSolver
 * follows the back-links to gather dependent widgets for a solver pass.
 */
package constraint;

import grouping.LinearSystem;

import helpers.AnchorNames;
import helpers.ChainSolver;

import java.util.ArrayList;
import java.util.HashSet;

import solver.AnchorTypes;
import solver.SolverVariable;

public final class ConstraintAnchor {
    public final ConstraintWidget owner;
    public final int type;
    public int margin;
    /**
     * Integer.MIN_VALUE means no gone margin is set, so getMargin falls back to margin.
     */
    public int goneMargin;
    /**
     * The anchors whose target is this one; the set is null rather than empty when there are none,
     * so readers must check for null first.
     */
    public HashSet dependents;
    public ConstraintAnchor target;
    public int resolvedOffset;
    public SolverVariable solverVariable;
    /**
     * getResolvedOffset returns 0 until setResolvedOffset raises this flag.
     */
    public boolean hasResolvedOffset;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int type) {
        this.dependents = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = constraintWidget;
        this.type = type;
    }

    public final void addToSolver(int orientation, LinearSystem linearSystem, ArrayList list) {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet != null) {
            // Passes each dependent anchor's owner widget, not the anchor itself, to the collector
            // together with the orientation and the shared list.
            for (ConstraintAnchor dependent : hashSet) {
                ChainSolver.collectDependents(dependent.owner, orientation, list, linearSystem);
            }
        }
    }

    public final void reset() {
        HashSet<ConstraintAnchor> hashSet;
        // Unlinks this anchor from its target's back-link set and drops that set once it is empty,
        // which keeps the rule that an empty set is stored as null.
        if (this.target != null && (hashSet = this.target.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasResolvedOffset = false;
        this.resolvedOffset = 0;
    }

    public final void connect(ConstraintAnchor toAnchor, int margin) {
        // Uses no gone margin and keeps the normal type check.
        connectWith(toAnchor, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectWith(ConstraintAnchor toAnchor, int margin, int goneMargin, boolean force) {
        // A null target means disconnect, and it always succeeds.
        if (toAnchor == null) {
            reset();
            return true;
        }
        // force skips the type check, so callers can link anchors that isConnectionAllowed would
        // refuse.
        if (force || isConnectionAllowed(toAnchor)) {
            this.target = toAnchor;
            if (toAnchor.dependents == null) {
                toAnchor.dependents = new HashSet();
            }
            HashSet<ConstraintAnchor> hashSet = this.target.dependents;
            if (hashSet != null) {
                hashSet.add(this);
            }
            this.margin = margin;
            this.goneMargin = goneMargin;
            return true;
        }
        return false;
    }

    public final void createSolverVariable() {
        if (this.solverVariable == null) {
            // The variable is created once and reset on later calls, so the same object is reused
            // across repeated solver passes.
            this.solverVariable = new SolverVariable(1);
        } else {
            this.solverVariable.reset();
        }
    }

    public final int getMargin() {
        // Visibility 8 means the widget is gone
        if (this.owner.visibility == 8) {
            return 0;
        }
        // The gone margin is used only when it is set and the target's widget is gone: margin 16
        // with gone margin 4 gives 4 when the target is gone, 16 otherwise, and 16 whenever the
        // gone margin is unset.
        return (this.goneMargin == Integer.MIN_VALUE || this.target == null || this.target.owner.visibility != 8) ? this.margin : this.goneMargin;
    }

    public final int getResolvedOffset() {
        return !this.hasResolvedOffset ? 0 : this.resolvedOffset;
    }

    public final ConstraintAnchor getSideAnchor() {
        switch (AnchorTypes.ordinal(this.type)) {
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            default:
                throw new AssertionError(AnchorNames.nameOf(this.type));
        }
    }

    public final boolean hasDanglingDependents() {
        HashSet<ConstraintAnchor> hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        for (ConstraintAnchor dependent : hashSet) {
            // True when some anchor pointing here belongs to a widget whose anchor returned by
            // getSideAnchor is also connected.
            if (dependent.getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isConnectionAllowed(ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        int thisType = this.type;
        int otherType = constraintAnchor.type;
        ConstraintWidget otherOwner = constraintAnchor.owner;
        // Links between anchors of the same type are allowed, except that type 6 needs both
        // widgets to have a baseline.
        if (otherType == thisType) {
            return thisType != 6 || (otherOwner.hasBaseline && this.owner.hasBaseline);
        }
        switch (AnchorTypes.ordinal(thisType)) {
            case 0:
            case 8:
            case 7:
                return false;
            case 1:
            case 3:
                {
                    boolean sameAxis = otherType == 2 || otherType == 4;
                    // A GuideWidget target accepts one more type beyond the usual pair.
                    return otherOwner instanceof GuideWidget ? sameAxis || otherType == 8 : sameAxis;
                }
            case 2:
            case 4:
                {
                    boolean sameAxis = otherType == 3 || otherType == 5;
                    return otherOwner instanceof GuideWidget ? sameAxis || otherType == 9 : sameAxis;
                }
            case 6:
                return otherType != 6 && otherType != 8 && otherType != 9;
            case 5:
                return otherType != 2 && otherType != 4;
            default:
                throw new AssertionError(AnchorNames.nameOf(thisType));
        }
    }

    public final void setResolvedOffset(int offset) {
        this.resolvedOffset = offset;
        this.hasResolvedOffset = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + AnchorNames.nameOf(this.type);
    }
}
