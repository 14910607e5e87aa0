package cache

import android.content.Context
import android.content.SharedPreferences

/**
 * The device's caches; the API cache keeps its entries in a settings file of its own.
 */
class CacheStore(private val context: Context) {

    fun apiCache(): ApiCache = ApiCache(context.getSharedPreferences("api_cache", Context.MODE_PRIVATE))
}

/**
 * Cached API answers by key, as text. Deleting answers whether the change was written.
 */
class ApiCache(private val preferences: SharedPreferences) {

    fun all(): HashMap<String, String> =
        HashMap(preferences.all.mapValues { it.value.toString() })

    fun allKeys(): ArrayList<String> = ArrayList(preferences.all.keys)

    fun deleteByKeys(keys: ArrayList<String>): Boolean? {
        val editor = preferences.edit()
        keys.forEach { editor.remove(it) }
        return editor.commit()
    }

    fun deleteAll(): Boolean? = preferences.edit().clear().commit()
}
