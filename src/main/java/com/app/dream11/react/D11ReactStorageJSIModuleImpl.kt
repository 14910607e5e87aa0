/*
 * Exposes the app's key-value preferences to React Native JavaScript. installStorageJSIModule
 * hands the JavaScript runtime pointer to a native installer, and the get, set and remove methods
 * work on the lazily fetched preferences store. Values cross as strings tagged "string", "number"
 * or "boolean" and are converted on the way in and out.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import common.KeyValueStorage

@ReactModule(name = D11ReactStorageJSIModuleImpl.NAME)
class D11ReactStorageJSIModuleImpl(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {

  companion object {
    init {
      // Runs once, on first use of the companion object; any load error is swallowed.
      try {
        System.loadLibrary("d11androidcpp")
      } catch (ignored: Throwable) {
      }
    }

    const val NAME = "D11StorageJSIModule"
  }

  val storage: KeyValueStorage by lazy {
    ServiceFactory.getInstance().device.get().storage.preferences
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun installStorageJSIModule(): Boolean {
    // Returns false when there is no context holder or its pointer is zero.
    val jsContext = reactApplicationContext.javaScriptContextHolder ?: return false;
    if (jsContext.get() != 0L) {
      nativeInstall(jsContext.get())
      return true
    }
    return false
  }

  fun getValue(key: String, type: String, defaultValue: String): Any {
    return when (type) {
      "string" -> storage.getString(key, defaultValue)
      "number" -> try {
        storage.getInt(key, defaultValue.toInt()).toString()
      } catch (e: Exception) {
        try {
          storage.getLong(key, defaultValue.toLong()).toString()
        } catch (e: Exception) {
          defaultValue
        }
      }
      "boolean" -> storage.getBoolean(key, defaultValue.toBoolean())
      else -> defaultValue
    }
  }

  fun setValue(key: String, type: String, value: String) {
    when (type) {
      "string" -> storage.putString(key, value)
      "number" -> try {
        // "2147483648" is stored as a Long and "42" as an Int; non-numeric input is ignored.
        if (isLong(value)) {
          storage.putLong(key, value.toLong())
        } else {
          storage.putInt(key, value.toInt())
        }
      } catch (e: Exception) {
        e.message
      }
      "boolean" -> storage.putBoolean(key, value.toBoolean())
    }
  }

  // True only for numbers that do not fit into an Int
  private fun isLong(value: String): Boolean {
    try {
      return value.toLong().let { it > Int.MAX_VALUE || it < Int.MIN_VALUE }
    } catch (e: NumberFormatException) {
      return false
    }
  }

  fun removeKey(key: String) {
    storage.remove(key)
  }

  fun removeAll() {
    storage.clear()
  }

  override fun getName(): String {
    return NAME
  }

  private external fun nativeInstall(jsContextPointer: Long)

}
