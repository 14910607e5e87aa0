package o

/** Finds the first of the items that the matcher takes; none when it takes none. */
object Finder {
    fun <T> find(items: Iterable<T>, matcher: (T) -> Boolean): T? = items.firstOrNull(matcher)
}
