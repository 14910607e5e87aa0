package o

/** AppLifecycleCallbacks under the names the feature-flag manager gives its count and its two events. */
abstract class ForegroundTracker : AppLifecycleCallbacks() {
    abstract var foregroundCount: Int

    abstract fun onForeground()

    abstract fun onBackground()

    override fun getCount() = foregroundCount

    override fun setCount(count: Int) {
        foregroundCount = count
    }

    override fun onAppForeground() = onForeground()

    override fun onAppBackground() = onBackground()
}
