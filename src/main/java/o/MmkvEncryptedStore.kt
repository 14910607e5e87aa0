/*
 * Wraps one encrypted MMKV instance as a process-wide key-value store. getInstance builds it once,
 * and later calls ignore their context and key. Int, long and float values are written as strings
 * and parsed back on read. Booleans use MMKV's native boolean encoding. Each getter's ValueType
 * must therefore match how the key was written.
 */
package o

import android.content.Context
import com.app.dream11.core.device.store.database.ValueType
import com.tencent.mmkv.MMKV

class MmkvEncryptedStore private constructor(context: Context, s: String) {

    companion object {

        @Volatile
        private var instance: MmkvEncryptedStore? = null

        fun getInstance(context: Context, encryptionKey: String): MmkvEncryptedStore {
            return instance ?: synchronized(this) {
                // The second null check inside the lock keeps two racing threads from both
                // constructing a store.
                instance ?: MmkvEncryptedStore(context, encryptionKey).also { instance = it }
            }
        }
    }

    private var mmkv: MMKV

    init {
        // Initialization must come before opening the instance. The third argument passes the
        // encryption key.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID("d11-app", 1, s)
    }

    fun getInt(key: String, i: Int, valueType: ValueType): Int {
        return getValue(key, i, valueType) as Int
    }

    fun getLong(key: String, l: Long, valueType: ValueType): Long {
        return getValue(key, l, valueType) as Long
    }

    fun getFloat(key: String, f: Float, valueType: ValueType): Float {
        return getValue(key, f, valueType) as Float
    }

    fun getString(key: String, defaultValue: String, valueType: ValueType): String? {
        return getValue(key, defaultValue, valueType) as String
    }

    fun getBoolean(key: String, z: Boolean, valueType: ValueType): Boolean {
        return getValue(key, z, valueType) as Boolean
    }

    fun putInt(key: String, i: Int) {
        this.mmkv.encode(key, i.toString())
    }

    fun putLong(key: String, l: Long) {
        this.mmkv.encode(key, l.toString())
    }

    fun putFloat(key: String, f: Float) {
        this.mmkv.encode(key, f.toString())
    }

    fun putString(key: String, s: String?) {
        this.mmkv.encode(key, s)
    }

    fun putBoolean(key: String, z: Boolean) {
        this.mmkv.encode(key, z)
    }


    fun clear() {
        mmkv.clearAll()
    }

    fun remove(key: String) {
        mmkv.remove(key)
    }

    fun contains(s: String?): Boolean {
        return mmkv.contains(s)
    }

    fun allKeys(): Array<String>? {
        return mmkv.allKeys()
    }

    // Numbers are stored as strings and parsed back; a missing value falls back to defaultValue.
    @Suppress("unchecked_cast", "IMPLICIT_CAST_TO_ANY")
    private fun <T> getValue(key: String, defaultValue: T, type: ValueType): T {
        val result = when (type) {
            ValueType.BOOLEAN -> {
                mmkv.getBoolean(key, defaultValue as Boolean)
            }
            ValueType.INT -> {
                // A missing key returns the default's text, so a default of 5 gives "5" and then
                // 5. Stored text that is not a number throws NumberFormatException.
                mmkv.getString(key, defaultValue.toString())?.toInt()
            }
            ValueType.FLOAT -> {
                mmkv.getString(key, defaultValue.toString())?.toFloat()
            }
            ValueType.STRING -> {
                mmkv.getString(key, defaultValue.toString())
            }
            ValueType.LONG -> {
                mmkv.getString(key, defaultValue.toString())?.toLong()
            }
        }

        // The unchecked cast assumes the default's type matches ValueType.
        return (result ?: defaultValue) as T
    }
}
