package common

/** The app's version as users see it. */
object AppVersionInfo {
    @JvmStatic
    fun getVersionName(): String = "5.22.0"
}
