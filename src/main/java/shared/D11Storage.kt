package shared

import com.app.dream11.core.factory.ServiceFactory
import fonts.PreferenceStore

/**
 * The app's key-value settings as React reads and writes them: the device storage's preferences. A read of a
 * missing key gives the type's zero value; reading a key stored as another type throws.
 */
class D11Storage private constructor() {
    private val preferences: PreferenceStore
        get() = ServiceFactory.getInstance().device.get().storage.preferences

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String) = preferences.putString(key, value)

    fun put(key: String, value: Int) = preferences.putInt(key, value)

    fun put(key: String, value: Long) = preferences.putLong(key, value)

    fun put(key: String, value: Boolean) = preferences.putBoolean(key, value)

    companion object {
        private val instance = D11Storage()

        @JvmStatic
        fun getInstance(): D11Storage = instance
    }
}
