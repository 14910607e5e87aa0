/*
 * Keeps key-value preferences in two stores, a plain store and an encrypted store, and sends every
 * typed read and write through getValue and writeBoth. A read prefers the encrypted store when
 * encryption is on and that store already holds the key. Otherwise it falls back to the plain
 * store and, with encryption on, copies a value found there into the encrypted store. A write
 * always goes to the plain store, and also to the encrypted store when encryption is on. migrate
 * copies all plain entries in one pass and sets a flag in the plain store so it runs once, while
 * the session helpers near the end build on the same get and put calls.
 */
package shared

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.RegisteredUserInfo
import java.io.Serializable
import o.MmkvEncryptedStore as EncryptedStore

/**
 * useEncryption is a var changed by setUseEncryption, and every branch below reads it at call
 * time, so switching it affects the very next read or write.
 */
class PrefsStorage(
    private val context: Context,
    private val crypt: Crypter,
    private var useEncryption: Boolean,
    private val encryptionKey: String
) : SessionPrefs {

    /**
     * Created on first access with encryptionKey. Every access in this class sits behind a
     * useEncryption check, so with encryption off the store is never created.
     */
    val encryptedStore by lazy {
        EncryptedStore.getInstance(context, encryptionKey)
    }
    /**
     * migrate passes the keys and string values returned by this store's entries() through
     * crypt.decrypt before copying them, while booleans and numbers are copied unchanged.
     */
    val plainStore by lazy { PlainStore(context, crypt) }
    private val prefsWrapper = Logger(this)
    /**
     * Calls getInt with only a key, so the default value comes from the default declared on
     * SessionPrefs, because overriding functions cannot declare their own defaults.
     */
    override val userId: Int
        get() = getInt("user_id")

    override val email: String?
        get() = getString("email_id")

    override val fullName: String?
        get() = getString("user_full_name")

    override val accessToken: String?
        get() = getString("access_token")

    override val teamName: String?
        get() = getString("team_name")

    override val refreshToken: String?
        get() = getString("refresh_token")

    /**
     * The && short-circuits, so when encryption is off the lazy encrypted store is not touched.
     */
    private fun isEncryptedStoreActive(key: String): Boolean =
        useEncryption && encryptedStore.contains(key)

    /**
     * Example: with encryption on and "email_id" held only in the plain store, this takes
     * readPlain, which returns the plain value and copies it across. The next call for that key
     * then takes readEncrypted.
     */
    private fun <T> getValue(key: String, defaultValue: T, type: ValueType): T =
        if (isEncryptedStoreActive(key)) {
            readEncrypted(key, defaultValue, type)
        } else {
            readPlain(key, defaultValue, type)
        }

    /**
     * The plain store is written whether or not encryption is on, so it stays complete if
     * encryption is later turned off.
     */
    private fun <T> writeBoth(key: String, value: T) {
        if (useEncryption) {
            writeEncrypted(key, value)
        }
        writePlain(key, value)
    }

    /**
     * For LONG, an Int default is widened to Long. Any other default is returned as it is, without
     * reading the store.
     */
    private fun <T> readPlain(key: String, defaultValue: T, type: ValueType): T {
        val result: Any? = when (type) {
            ValueType.BOOLEAN -> plainStore.getBoolean(key, defaultValue as Boolean)
            ValueType.INT -> plainStore.getInt(key, defaultValue as Int)
            ValueType.FLOAT -> plainStore.getFloat(key, defaultValue as Float)
            ValueType.STRING -> plainStore.getString(key, defaultValue.toString())
            ValueType.LONG -> when (defaultValue) {
                is Long -> plainStore.getLong(key, defaultValue)
                is Int -> plainStore.getLong(key, defaultValue.toLong())
                else -> defaultValue
            }
        }
        // Copy a value found only in the plain store into the encrypted store
        if (useEncryption && plainStore.contains(key)) {
            // readPlain runs only when encryption is off or the encrypted store lacks the key, so
            // this copy fills the key once. A key missing from the plain store yields the default,
            // which is not written anywhere.
            @Suppress("UNCHECKED_CAST")
            writeEncrypted(key, result as T)
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Unlike the plain store, the encrypted store's getters also receive the ValueType.
     */
    private fun <T> readEncrypted(key: String, defaultValue: T, type: ValueType): T {
        val result: Any? = when (type) {
            ValueType.BOOLEAN -> encryptedStore.getBoolean(key, defaultValue as Boolean, type)
            ValueType.INT -> encryptedStore.getInt(key, defaultValue as Int, type)
            ValueType.FLOAT -> encryptedStore.getFloat(key, defaultValue as Float, type)
            ValueType.STRING -> encryptedStore.getString(key, defaultValue.toString(), type)
            ValueType.LONG -> when (defaultValue) {
                is Long -> encryptedStore.getLong(key, defaultValue, type)
                is Int -> encryptedStore.getLong(key, defaultValue.toLong(), type)
                else -> defaultValue
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Values of any type other than the five listed are dropped without a write, and writePlain
     * behaves the same way.
     */
    private fun <T> writeEncrypted(key: String, value: T) {
        when (value) {
            is Boolean -> encryptedStore.putBoolean(key, value)
            is Int -> encryptedStore.putInt(key, value)
            is Float -> encryptedStore.putFloat(key, value)
            is String -> encryptedStore.putString(key, value)
            is Long -> encryptedStore.putLong(key, value)
        }
    }

    private fun <T> writePlain(key: String, value: T) {
        when (value) {
            is Boolean -> plainStore.putBoolean(key, value)
            is Int -> plainStore.putInt(key, value)
            is Float -> plainStore.putFloat(key, value)
            is String -> plainStore.putString(key, value)
            is Long -> plainStore.putLong(key, value)
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int =
        getValue(key, defaultValue, ValueType.INT)

    override fun getLong(key: String, defaultValue: Long): Long =
        getValue(key, defaultValue, ValueType.LONG)

    /**
     * A null default becomes "", so this never returns null, and a missing key reads as "".
     */
    override fun getString(key: String, defaultValue: String?): String =
        getValue(key, defaultValue ?: "", ValueType.STRING)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getValue(key, defaultValue, ValueType.BOOLEAN)

    override fun putInt(key: String, value: Int) {
        writeBoth(key, value)
    }

    override fun putLong(key: String, value: Long) {
        writeBoth(key, value)
    }

    /**
     * A null value is skipped, so the key keeps whatever value it held before rather than being
     * removed.
     */
    override fun putString(key: String, value: String?) {
        if (value != null) writeBoth(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        writeBoth(key, value)
    }

    override fun clear() {
        // plainStore.clear() also erases the migration flag, so the next migrate with encryption
        // on runs the full copy again.
        if (useEncryption) encryptedStore.clear()
        plainStore.clear()
    }

    override fun remove(key: String) {
        if (useEncryption) encryptedStore.remove(key)
        plainStore.remove(key)
    }

    /**
     * With encryption off this returns an empty array, not the plain store's keys.
     */
    override fun getKeys(): Array<String>? =
        if (useEncryption) encryptedStore.allKeys() else arrayOf()

    /**
     * Only one store is checked for each mode, so with encryption on, a key held only in the plain
     * store reports false even though getInt or getString would still find it.
     */
    override fun contains(key: String): Boolean =
        if (useEncryption) encryptedStore.contains(key) else plainStore.contains(key)

    // Copies every plain entry into the encrypted store once, decrypting keys and string values
    override fun migrate() {
        // With encryption off the flag is reset, so turning encryption on later leads to a fresh
        // full migration.
        if (!useEncryption) setMigrated(false)
        if (useEncryption && !hasMigrated()) {
            val startTime = System.currentTimeMillis()
            val unMigratedKeys = mutableSetOf<String>()
            val totalKeys = mutableSetOf<String>()
            try {
                // Clear whatever the encrypted store already holds before copying
                if (encryptedStore.allKeys() != null) {
                    val existingKeys = encryptedStore.allKeys()
                    if (!existingKeys.isNullOrEmpty()) {
                        encryptedStore.clear()
                    }
                }
                // sharedPrefTable is used only for the log line, and the loop below fetches the
                // entries again.
                val sharedPrefTable = plainStore.entries()

                Logger.log("D11Storage.SharedPrefTable: ${sharedPrefTable.keys}")

                for ((key, value) in plainStore.entries()) {
                    // totalKeys collects decrypted key names for the analytics event.
                    totalKeys.add(crypt.decrypt(key))
                    when (value) {
                        is Boolean -> encryptedStore.putBoolean(crypt.decrypt(key), (value as Boolean))
                        is Int -> encryptedStore.putInt(crypt.decrypt(key), (value as Int))
                        is Float -> encryptedStore.putFloat(crypt.decrypt(key), (value as Float))
                        is String ->  {
                            // String values are the only values decrypted here.
                            val decryptedkey =  crypt.decrypt(key)
                            val decryptedValue =  crypt.decrypt(value)
                            encryptedStore.putString(
                                decryptedkey,
                                decryptedValue
                            )
                        }
                        is Long ->  {
                            encryptedStore.putLong(crypt.decrypt(key), (value as Long))
                        }
                        else -> {
                            // Entries of any other type are counted by their decrypted key and
                            // reported, and the loop goes on with the remaining entries.
                            unMigratedKeys.add(crypt.decrypt(key))
                            ErrorReporter.report("SharedPrefTable found object of unknown type key $key value $value")
                        }
                    }
                }
                // The flag is set before the statistics are computed, so an exception thrown while
                // computing them leaves the migration marked as done.
                setMigrated(true)
                val totalKeysCount = plainStore.entries().size
                val unMigratedKeysCount = encryptedStore.allKeys()?.size ?: 0
                // unMigratedKeysCount holds the encrypted store's key count after copying, and the
                // division is integer division. Example: 40 plain entries and 38 encrypted keys
                // give 38 * 100 / 40 = 95.
                val migrationPercentage = ((unMigratedKeysCount * 100) / totalKeysCount)
                val timeMigrationTook = (System.currentTimeMillis() - startTime).toString()
                migrateEntries(totalKeysCount,unMigratedKeysCount,migrationPercentage,totalKeys,unMigratedKeys,timeMigrationTook)
            } catch (e: Exception) {
                // When an exception is thrown before setMigrated(true), the flag stays false and
                // the next migrate call tries again.
                reportError(e.message.toString())
                ErrorReporter.report(e)
            }
        }
    }

    override fun setUseEncryption(useEncryption: Boolean) {
        // Only the flag changes here and no data is moved, so encrypted reads rely on migrate or
        // on the per-key copy done in readPlain.
        this.useEncryption = useEncryption
    }

    /**
     * The flag lives in the plain store, so reads and writes of it bypass useEncryption.
     */
    private fun hasMigrated(): Boolean =
        plainStore.getBoolean("has_migrated_to_greenfield_mmkv", false)

    private fun setMigrated(hasMigrated: Boolean) {
        plainStore.putBoolean("has_migrated_to_greenfield_mmkv", hasMigrated)
    }

    private fun migrateEntries(
        sharedPrefEntryCount: Int,
        mmkvEntryCount: Int?,
        migrationPercentage: Int,
        totalKeys: Set<String>,
        unMigratedKeys: Set<String>,
        migrationDuration: String
    ) {
        // The event is tracked on TaskRunner, so migrate returns without waiting for it. The two
        // key sets are sent as their toString text.
        TaskRunner.execute {
            AnalyticsComponent.getInstance().eventTracker().trackEvent(
                MmkvMigrationEvent(
                    MmkvEntryCount(mmkvEntryCount ?: 0),
                    MigrationDuration(migrationDuration),
                    MigrationPercentage(migrationPercentage.toDouble()),
                    SharedPrefEntryCount(sharedPrefEntryCount),
                    TotalKeys(totalKeys.toString()),
                    UnMigratedKeys(unMigratedKeys.toString())
                ),
                EventTracker.IN_HOUSE
            )
        }
    }

    private fun reportError(message: String) {
        TaskRunner.execute {
            AnalyticsComponent.getInstance().eventTracker().trackEvent(
                MmkvMigrationFailedEvent(MigrationErrorMessage(message)),
                EventTracker.IN_HOUSE
            )
        }
    }

    override fun <M : Serializable> getObject(key: String, classOfModelObject: Class<M>): M? {
        // getString never returns null, so the elvis branch does not apply. A missing key hands ""
        // to the JSON parser, and any parse exception is logged and turned into null.
        val json = getString(key, "") ?: return null
        return try {
            PrefsFactory.instance().gson().fromJson(json, classOfModelObject)
        } catch (e: Exception) {
            Logger.log(
                "Cannot convert string obtained from prefs into collection of type ${classOfModelObject.name}",
                e
            )
            null
        }
    }

    override fun putObject(key: String, modelObject: Serializable) {
        // The object is stored as a JSON string through putString, so it is written to both stores
        // like any other string.
        putString(key, PrefsFactory.instance().gson().toJson(modelObject))
    }
    override fun saveAuthResponse(authResponse: AuthResponse) {
        putInt("user_id", authResponse.userId)
        // Null fields are skipped, and putString also ignores a null stateName, so earlier values
        // for those keys are kept.
        authResponse.email?.let { putString("email_id", it) }
        authResponse.teamName?.let { putString("team_name", it) }
        authResponse.accessToken?.let { putString("access_token", it) }
        authResponse.refreshToken?.let { putString("refresh_token", it) }
        putBoolean("shouldShowOnboarding", authResponse.isShouldShowOnboarding)
        putString("user_state_name", authResponse.stateName)
        putInt("user_state_id", authResponse.stateId)
        authResponse.userDetails?.userInfo?.let {
            putBoolean(
                "is_mobile_number_phone_verified",
                it.isMobileVerified
            )
        }
        authResponse.firebaseConfig.let { putObject("firebase_config_new", it) }
        authResponse.userDetails?.verifiedStatus?.let {
            putString("verified_status", it)
            // The user info is saved only when verifiedStatus is non-null, and saveUserInfo can
            // overwrite the team_name written above.
            authResponse.userDetails.userInfo?.let { info -> saveUserInfo(info) }
        }
    }

    private fun saveUserInfo(info: RegisteredUserInfo) {
        // Each putString here ignores a null field, so a missing field leaves the old stored value
        // in place.
        putString("referral_code", info.shortRefCode)
        putString("mobile", info.mobileNum)
        putString("user_full_name", info.userFullName)
        putString("segment", info.userSegment)
        putString("utm_source", info.utmSource)
        putString("utm_ref", info.utmRef)
        putString("team_name", info.teamName)
    }

    override fun setUtmTerm(utmTerm: String) {
        putString("utm_term", utmTerm)
    }

    override fun setStateFlag(showFatafatScreen: Boolean) {
        putBoolean(PrefKeys.KEY_FATAFAT_SHOW_INFO, showFatafatScreen)
    }

    override fun getStateFlag(): Boolean =
        getBoolean(PrefKeys.KEY_FATAFAT_SHOW_INFO, true)

    override fun setClientConfigData(value: String) {
        putString(PrefKeys.KEY_CLIENT_CONFIG_DATA, value)
    }

    override fun getClientConfigData(): String =
        getString(PrefKeys.KEY_CLIENT_CONFIG_DATA, "")

    override fun setSiteId(value: String) {
        putString(PrefKeys.KEY_SITE_ID, value)
    }

    override fun setSiteIdLegacy(value: String) {
        putString(PrefKeys.KEY_SITE_ID_LEGACY, value)
    }

    override fun getSiteId(): String? = getString(PrefKeys.KEY_SITE_ID)

    override fun markInstallSourceChanged() {
        putBoolean("isInstallSourceChanged", true)
    }

    override fun setFirebaseTokenSent(sent: Boolean) {
        putBoolean("firebase_token_sent", sent)
    }

    override fun isFirebaseTokenSent(): Boolean =
        getBoolean("firebase_token_sent", false)

    override fun getExperimentToken(): String? = getString("experiment-token")

    override fun setExperimentToken(token: String) {
        putString("experiment-token", token)
    }

    override fun getAdvertiserId(): String? = getString("advertiser_id")

    override fun setAdvertiserId(id: String) {
        putString("advertiser_id", id)
    }

    override fun setFcmToken(fcmToken: String) {
        putString("fcm_token", fcmToken)
    }

    override fun setFirstLaunch(isFirstTime: Boolean) {
        putBoolean("first_launch", isFirstTime)
    }

    override fun isFirstLaunch(): Boolean =
        getBoolean("first_launch", false)

    override fun setUserLanguage(lang: String) {
        putString("user_language", lang)
    }

    override fun getAppLanguage(): String? =
        getString("app_language")

    override fun getUserLanguage(): String? =
        getString("user_language")

    /**
     * The default comes from SessionPrefs, as with the other single-argument getters.
     */
    override fun hasLanguageChanged(): Boolean =
        getBoolean("lang_changed")

    override fun clearGeoLocation() {
        putString("geo_location_data", "")
    }
    /**
     * The kept values are read before clear() because clear() empties both stores. Since getString
     * returns "" for a missing key, each of those keys is written back as "". The migration flag
     * is not restored, so a later migrate call with encryption on copies all plain entries again.
     */
    override fun saveAll() {
        val keptValue = getString(PrefKeys.KEY_KEPT_ON_RESET)
        val language = getAppLanguage()
        val fcmToken = getString("fcm_token")
        val gameConfig = getString("game_config_new")
        val unifiedCachedPhoneNumber = getString("unifiedCachedPhoneNumber")
        clear()
        putString(PrefKeys.KEY_KEPT_ON_RESET, keptValue)
        putString("app_language", language)
        putString("fcm_token", fcmToken)
        putString("unifiedCachedPhoneNumber", unifiedCachedPhoneNumber)
        putString("game_config_new", gameConfig)
        putInt(PrefKeys.KEY_ZEROED_ON_RESET, 0)
        putBoolean("is_encrypted", crypt.isEnabled())
    }
}
