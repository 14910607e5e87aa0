package o

import com.app.dream11.core.factory.ServiceFactory

/** The social counters, kept in the app's preferences with the signed-in user's id. */
class SocialPreferences private constructor() {
    private val preferences get() = ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences()

    fun getUserId(): Int = preferences.getInt("user_id", 0)

    fun getValue(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setValue(key: String, value: Int) = preferences.putInt(key, value)

    companion object {
        private val instance = SocialPreferences()

        @JvmStatic
        fun getInstance(): SocialPreferences = instance
    }
}
