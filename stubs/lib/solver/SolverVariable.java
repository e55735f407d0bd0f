// Stand-in for ConstraintLayout core's SolverVariable: the value a solve finds for an anchor.
package solver;

public final class SolverVariable {
    public final int type;
    public float computedValue;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void reset() {
        computedValue = 0.0f;
    }
}
