/*
 * Checks ConstraintAnchor against the stub widgets: connecting and resetting, which anchors may
 * join, margins around gone widgets, opposite sides, solver-variable reuse and group collection.
 * Widgets a and b supply the side anchors the ConstraintWidget stub builds (2 left, 3 top, 4
 * right, 5 bottom), and anchors of types 6 and 8 are built directly. The last test runs a
 * WidgetGroup's addToSolver and reads the LinearSystem it fills.
 */
package constraint

import grouping.LinearSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstraintAnchorTest {
    /**
     * JUnit 4 makes a new instance for every test method, so each test starts from two fresh,
     * unconnected widgets.
     */
    private val a = ConstraintWidget()
    private val b = ConstraintWidget()

    @Test
    fun connectAndResetKeepTargetAndDependentsInStep() {
        a.leftAnchor.connect(b.rightAnchor, 8)
        assertSame(b.rightAnchor, a.leftAnchor.target)
        assertEquals(setOf(a.leftAnchor), b.rightAnchor.dependents)
        // Reset clears both sides: the target goes back to null, and the old target's dependents
        // become null rather than an empty set.
        a.leftAnchor.reset()
        assertNull(a.leftAnchor.target)
        assertNull(b.rightAnchor.dependents)

        // Left to top crosses axes, so connectWith refuses with false and must leave target,
        // dependents and margin untouched.
        assertFalse(a.leftAnchor.connectWith(b.topAnchor, 5, 0, false))
        assertNull(a.leftAnchor.target)
        assertNull(b.topAnchor.dependents)
        assertEquals(0, a.leftAnchor.margin)
    }

    @Test
    fun connectionsStayOnTheirAxis() {
        assertTrue(a.leftAnchor.isConnectionAllowed(b.rightAnchor))
        assertFalse(a.leftAnchor.isConnectionAllowed(b.topAnchor))
        assertTrue(a.topAnchor.isConnectionAllowed(b.bottomAnchor))
        assertFalse(a.leftAnchor.isConnectionAllowed(ConstraintAnchor(b, 8)))
        assertTrue(a.leftAnchor.isConnectionAllowed(ConstraintAnchor(GuideWidget(), 8)))
    }

    @Test
    fun baselineNeedsBaselineOnBothWidgets() {
        val baselineA = ConstraintAnchor(a, 6)
        val baselineB = ConstraintAnchor(b, 6)
        a.hasBaseline = true
        assertFalse(baselineA.isConnectionAllowed(baselineB))
        b.hasBaseline = true
        assertTrue(baselineA.isConnectionAllowed(baselineB))
    }

    @Test
    fun marginIsZeroForGoneOwnerAndGoneMarginForGoneTarget() {
        a.leftAnchor.connectWith(b.rightAnchor, 8, 3, false)
        assertEquals(8, a.leftAnchor.getMargin())
        // Visibility 8 is gone. With b gone, the anchor gives the gone margin 3 instead of 8. Once
        // a is gone too, it gives 0, so a gone owner wins over a gone target.
        b.visibility = 8
        assertEquals(3, a.leftAnchor.getMargin())
        a.visibility = 8
        assertEquals(0, a.leftAnchor.getMargin())
    }

    @Test
    fun sideAnchorIsTheOppositeSide() {
        assertSame(a.rightAnchor, a.leftAnchor.sideAnchor)
        assertSame(a.leftAnchor, a.rightAnchor.sideAnchor)
        assertSame(a.bottomAnchor, a.topAnchor.sideAnchor)
        assertSame(a.topAnchor, a.bottomAnchor.sideAnchor)
        assertNull(ConstraintAnchor(a, 6).sideAnchor)
        assertEquals("a:BASELINE", ConstraintAnchor(a.apply { debugName = "a" }, 6).toString())
    }

    @Test
    fun solverVariableIsReused() {
        a.resetSolverVariables()
        val variable = a.leftAnchor.solverVariable
        variable.computedValue = 5f
        a.resetSolverVariables()
        assertSame(variable, a.leftAnchor.solverVariable)
        assertEquals(0f, variable.computedValue, 0f)
    }

    @Test
    fun groupCollectsChildrenOnceAndTheirDependentsAlongTheAxis() {
        val group = object : WidgetGroup() {}
        // childCount 3 limits the walk to a, b, a, so the trailing null is never reached, and the
        // repeated a must be collected only once.
        group.children = arrayOf(a, b, a, null)
        group.childCount = 3
        val follower = ConstraintWidget()
        val next = ConstraintWidget()
        val below = ConstraintWidget()
        follower.leftAnchor.connect(a.rightAnchor, 0)
        next.leftAnchor.connect(follower.rightAnchor, 0)
        // below hangs off b's bottom, which is vertical, so orientation 0 must not pick it up;
        // follower and next are reached through the horizontal chain from a.
        below.topAnchor.connect(b.bottomAnchor, 0)

        val system = LinearSystem()
        val groups = ArrayList<LinearSystem>()
        group.addToSolver(0, system, groups)
        assertEquals(listOf(a, b, follower, next), system.widgets)
        assertEquals(listOf(system), groups)
    }
}
