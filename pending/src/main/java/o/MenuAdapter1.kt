/*
 * Error callback that resets the adapter's video placeholder and ignores the throwable.
 */
package o

internal class MenuAdapter1(private val adapter: MenuAdapter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        adapter.clearVideo()
    }
}
