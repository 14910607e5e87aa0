package common

/** Runs work on the main thread (D11FCLoginLoaderFragment's calls): at once when called there, else posted to it. */
object MainThreadHelper {
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) = shared.runOnMainThread(block)
}
