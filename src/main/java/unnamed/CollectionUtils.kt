package unnamed

import java.util.SortedSet
import java.util.TreeSet

/** Factories for the sorted sets the episode lists are built in. */
object CollectionUtils {
    @JvmStatic
    fun <T> newTreeSet(): TreeSet<T> = TreeSet()

    @JvmStatic
    fun <T> treeSetOf(): TreeSet<T> = TreeSet()

    @JvmStatic
    fun <T> sortedSetOf(vararg items: T): SortedSet<T> = TreeSet(items.asList())
}
