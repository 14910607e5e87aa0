package o

/** Marks each change o.BindingRecyclerViewListAdapter begins on its list (written from it): it counts them. */
object ChangeTracker {
    var changes: Int = 0
        private set

    @JvmStatic
    fun beginChange() {
        changes++
    }
}
