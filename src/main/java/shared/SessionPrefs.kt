/*
 * Declares the contract of the settings store that holds the signed-in session: read-only
 * properties for the session's values, typed get and put pairs addressed by a string key, object
 * storage for serializable models, and named accessors for single settings such as the site id,
 * tokens, language and launch flags. The interface holds no state of its own. What each call
 * stores or reads depends wholly on the implementation behind it.
 */
package shared

import com.app.dream11.model.AuthResponse
import java.io.Serializable

/** The app's settings store with the signed-in session's values (shared.PrefsStorage's members). */
interface SessionPrefs {
    val userId: Int
    val email: String?
    val fullName: String?
    val accessToken: String?
    val teamName: String?
    val refreshToken: String?

    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun getString(key: String, defaultValue: String? = null): String
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
    fun putBoolean(key: String, value: Boolean)
    fun clear()
    fun remove(key: String)
    fun getKeys(): Array<String>?
    fun contains(key: String): Boolean
    fun migrate()
    fun setUseEncryption(useEncryption: Boolean)
    /**
     * The class argument says what type to read the stored object back as, and the nullable result
     * means a caller must handle a key that has no object.
     */
    fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M?
    fun putObject(key: String, modelObject: Serializable)
    fun saveAuthResponse(authResponse: AuthResponse)
    fun setUtmTerm(utmTerm: String)
    fun setStateFlag(showFatafatScreen: Boolean)
    fun getStateFlag(): Boolean
    fun setClientConfigData(value: String)
    fun getClientConfigData(): String
    fun setSiteId(value: String)
    fun setSiteIdLegacy(value: String)
    fun getSiteId(): String?
    fun markInstallSourceChanged()
    fun setFirebaseTokenSent(sent: Boolean)
    fun isFirebaseTokenSent(): Boolean
    fun getExperimentToken(): String?
    fun setExperimentToken(token: String)
    fun getAdvertiserId(): String?
    fun setAdvertiserId(id: String)
    fun setFcmToken(fcmToken: String)
    fun setFirstLaunch(isFirstTime: Boolean)
    fun isFirstLaunch(): Boolean
    fun setUserLanguage(lang: String)
    fun getAppLanguage(): String?
    fun getUserLanguage(): String?
    fun hasLanguageChanged(): Boolean
    fun clearGeoLocation()
    fun saveAll()
}
