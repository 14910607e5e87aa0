package common

/**
 * The app-wide controller that screens reach as `appController`. Screens and navigators each make
 * their own instance, so what it keeps is held once for the process.
 */
class AppController {

    /** Records the screen now in front; BaseActivity.getActiveScreenName reads it back. */
    fun setScreenName(screenName: String?) {
        activeScreenName = screenName ?: ""
    }

    fun getScreenName(): String = activeScreenName

    private companion object {
        @Volatile
        var activeScreenName = ""
    }
}
