/*
 * Lazily yields every descendant of a ViewGroup, depth-first, each view before its own children.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ChildViewWalker(private val parent: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            yield(child)
            // A nested group's whole subtree is yielded before its next sibling.
            if (child is ViewGroup) {
                yieldAll(ChildViewWalker(child))
            }
        }
    }.iterator()
}
