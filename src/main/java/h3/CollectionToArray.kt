/*
 * Copies a collection into an Object array without relying on its reported size. Both toArray
 * overloads size the array from collection.size, then keep filling from the iterator, growing by
 * half when more elements arrive and trimming when fewer do. The one-argument form returns the
 * shared EMPTY for empty input. The two-argument form fills the caller's array when it is large
 * enough, otherwise it makes a new one of the same component type.
 */
package h3

import java.lang.reflect.Array as JavaArray

object CollectionToArray {
    @JvmField
    val EMPTY: Array<Any?> = arrayOf<Any?>()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty input returns the shared empty array, not a new one.
        if (size == 0) return EMPTY
        val iterator = collection.iterator()
        // A size that promises elements while the iterator has none is also treated as empty.
        if (!iterator.hasNext()) return EMPTY
        var array = arrayOfNulls<Any?>(size)
        var index = 0
        while (true) {
            // For listOf(1, 2, 3): writes go to slots 0, 1 and 2; after the third, nextIndex 3
            // reaches the length and the iterator is done, so the array is returned without
            // copying.
            val nextIndex = index + 1
            array[index] = iterator.next()
            if (nextIndex >= array.size) {
                if (!iterator.hasNext()) return array
                // Grow by half, capped just below Int.MAX_VALUE
                var newSize = ((nextIndex * 3) + 1).ushr(1)
                // nextIndex * 3 overflows only near Int.MAX_VALUE. For example, 10 grows to (31
                // ushr 1) = 15.
                if (newSize <= nextIndex) {
                    newSize = Int.MAX_VALUE - 2
                    // Already at the cap with more elements to come, so no larger array can be
                    // made.
                    if (nextIndex >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                array = array.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled, so trim to the elements actually
                // read.
                return array.copyOf(nextIndex)
            }
            index = nextIndex
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // An empty result writes null at slot 0 so callers can see where the contents end.
            if (array.size > 0) array.set(0, null)
            return array
        }
        val iterator = collection.iterator()
        // Same rule as the one-argument form: an iterator with nothing to give counts as empty.
        if (!iterator.hasNext()) {
            if (array.size > 0) array.set(0, null)
            return array
        }
        // Reuse the given array when it fits, else allocate one of the same component type
        var result = if (size <= array.size) array
        else JavaArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var index = 0
        while (true) {
            val nextIndex = index + 1
            result.set(index, iterator.next())
            if (nextIndex >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by half, capped just below Int.MAX_VALUE
                var newSize = ((nextIndex * 3) + 1).ushr(1)
                if (newSize <= nextIndex) {
                    newSize = Int.MAX_VALUE - 2
                    if (nextIndex >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The caller's array is returned as is, with null right after the last element to
                // mark the end.
                if (result === array) {
                    // Slots after nextIndex keep their old values; only the one directly after the
                    // last copied element is overwritten.
                    array.set(nextIndex, null)
                    return array
                }
                // A new or grown array is trimmed to the number of elements read, and copyOf keeps
                // its component type.
                return result.copyOf(nextIndex)
            }
            index = nextIndex
        }
    }
}
