/*
 * Robolectric checks of three helpers: the two view walkers, CollectionToArray, and the platform
 * label and icon lookup in DeliveryNotification.
 */
package app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import app.view.ChildViewWalker
import app.view.RootViewWalker
import com.selledor.app.model.DeliveryNotification
import h3.CollectionToArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    @Test
    fun walkersVisitInPreOrderAndOnlyRootWalkerYieldsRoot() {
        val context = RuntimeEnvironment.getApplication()
        val root = LinearLayout(context)
        val first = FrameLayout(context)
        val inner = View(context)
        val last = View(context)
        first.addView(inner)
        root.addView(first)
        root.addView(last)

        // The order root, first, inner, last is depth-first pre-order: inner comes before last
        // because it is first's child.
        assertEquals(listOf(root, first, inner, last), RootViewWalker(root).toList())
        // ChildViewWalker starts at root's children and leaves root out.
        assertEquals(listOf(first, inner, last), ChildViewWalker(root).toList())
        // A leaf given to RootViewWalker yields just itself.
        assertEquals(listOf(last), RootViewWalker(last).toList())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun arrayHelperSharesEmptyArrayAndReusesOrReplacesGivenArray() {
        assertSame(CollectionToArray.EMPTY, CollectionToArray.toArray(emptyList<Any>()))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), CollectionToArray.toArray(listOf(1, 2, 3)))

        val marked = arrayOf<Any?>("x", "y")
        // Empty input returns the same array with slot 0 set to null.
        assertSame(marked, CollectionToArray.toArray(emptyList<Any>(), marked))
        assertNull(marked[0])

        val large = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(large, CollectionToArray.toArray(listOf("a", "b"), large))
        // Two elements into four slots: slot 2 becomes null and slot 3 keeps its old x.
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), large)

        // The cast keeps a String array at runtime, so the larger replacement must also be built
        // with String as its component type.
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val replaced = CollectionToArray.toArray(listOf("a", "b", "c"), small)
        assertEquals(String::class.java, replaced.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), replaced)
    }

    @Test
    fun notificationLabelsKnownPlatformsAndShowsUnknownKeyAsGiven() {
        val ifood = DeliveryNotification(platform = "ifood", packageName = "p", title = "t", text = "x")
        assertEquals("iFood", ifood.platformLabel)
        assertEquals("🟥", ifood.platformIcon)
        // copy changes only platform; an unknown key comes back as its own label with the fallback
        // icon.
        val other = ifood.copy(platform = "glovo")
        assertEquals("glovo", other.platformLabel)
        assertEquals("📦", other.platformIcon)
    }
}
