/*
 * Error callback that resets the video placeholder and prints the stack trace.
 */
package o

internal class MenuAdapter3(private val adapter: MenuAdapter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        adapter.clearVideo();
        e.printStackTrace()
    }
}
