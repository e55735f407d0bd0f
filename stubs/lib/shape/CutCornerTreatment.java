// Stand-in for Material Components' CutCornerTreatment: marks a corner as cut.
package shape;

import common.ChainSolver;

public final class CutCornerTreatment extends ChainSolver {
}
