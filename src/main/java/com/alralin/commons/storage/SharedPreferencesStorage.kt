package com.alralin.commons.storage

import android.content.Context

/**
 * The payments SDK's key-value store (the bank page's remembered customer ids); AlraLin.wipe clears it.
 */
class SharedPreferencesStorage(context: Context) {
    private val preferences = context.getSharedPreferences("alralin_storage", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun set(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
