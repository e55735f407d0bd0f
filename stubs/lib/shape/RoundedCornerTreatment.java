// Stand-in for Material Components' RoundedCornerTreatment: marks a corner as rounded.
package shape;

import common.ChainSolver;

public final class RoundedCornerTreatment extends ChainSolver {
}
