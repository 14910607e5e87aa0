package common

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The app's key-value store over MMKV. MMKV is not served: values live in a preferences file of their own
 * (a second file for values saved for other processes), serializable ones in Java serialization.
 */
class MMKVHelper private constructor(context: Context) {
    private val store = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    private val multiProcessStore = context.getSharedPreferences("mmkv_multi_process", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean) = store.getBoolean(key, defaultValue)

    fun putValue(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()

    fun putSerializable(key: String, value: Serializable, saveToMultiProcess: Boolean) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        val encoded = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        store.edit().putString(key, encoded).apply()
        if (saveToMultiProcess) multiProcessStore.edit().putString(key, encoded).apply()
    }

    fun getSerializable(key: String): Serializable? = store.getString(key, null)?.let {
        ObjectInputStream(ByteArrayInputStream(Base64.decode(it, Base64.NO_WRAP))).use { input -> input.readObject() as? Serializable }
    }

    companion object {
        private var instance: MMKVHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) = instance ?: MMKVHelper(context.applicationContext).also { instance = it }
    }
}
