/*
 * Walks a view tree lazily: the root first, then, for a ViewGroup, every descendant depth-first.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class RootViewWalker(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(ChildViewWalker(view))
        }
    }.iterator()
}
