/*
 * Turns an Android Configuration into a HashMap of Serializable values keyed by field name. toMap
 * serializes the configuration to JSON with Gson and reparses the result as a JSONObject. It then
 * writes readable names for six integer fields through the private mappers and copies each
 * top-level entry into a HashMap with jsonToMap. Any exception along the way is printed and yields
 * null, so callers must handle a missing map.
 */
package o

import android.content.res.Configuration
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap
import org.json.JSONObject

class ConfigurationMapper {
    companion object {
        fun toMap(config: Configuration): HashMap<String, Serializable>? {
            try {
                val gson = Gson()
                // Reparsing Gson's output gives a mutable JSONObject whose keys follow
                // Configuration's field names, so the put calls below can replace the numeric
                // values under those keys.
                val json: JSONObject = JSONObject(gson.toJson(config))
                // Only uiMode is reduced to its type bits before lookup; the other five mappers
                // compare the whole field value.
                json.put("uiMode", uiModeName(config.uiMode))
                json.put("hardKeyboardHidden", hardKeyboardHiddenName(config.hardKeyboardHidden))
                // The keys keyBoard and keyBoardHidden are spelled differently from the field
                // names keyboard and keyboardHidden, so these names are stored beside the numeric
                // values instead of replacing them.
                json.put("keyBoard", keyboardName(config.keyboard))
                json.put("keyBoardHidden", keyboardHiddenName(config.keyboardHidden))
                json.put("orientation", orientationName(config.orientation))
                json.put("touchscreen", touchscreenName(config.touchscreen))
                return jsonToMap(json)
            }catch (e:Throwable) {
                // The stack trace is the only record of the failure; the caller sees just the null
                // return.
                e.printStackTrace()
            }
            return null
        }

        /**
         * Only top-level keys are copied. Each value is cast to Serializable, so a value that does
         * not implement it throws ClassCastException, and toMap then returns null.
         */
        private fun jsonToMap(json: JSONObject): HashMap<String,Serializable> {
            val map = HashMap<String,Serializable>()
            json.keys().forEach {
                map[it] = json[it] as Serializable
            }
            return map
        }

        /**
         * Mapper for [Configuration.hardKeyboardHidden]
         */
        private fun hardKeyboardHiddenName(hardKeyboardHidden: Int): String = when (hardKeyboardHidden) {
            // A value matching none of the listed constants falls back to its decimal text, for
            // example 5 becomes "5", so each mapper yields a String for the map.
            Configuration.HARDKEYBOARDHIDDEN_NO -> "HARDKEYBOARDHIDDEN_NO"
            Configuration.HARDKEYBOARDHIDDEN_UNDEFINED -> "HARDKEYBOARDHIDDEN_UNDEFINED"
            Configuration.HARDKEYBOARDHIDDEN_YES -> "HARDKEYBOARDHIDDEN_YES"
            else -> hardKeyboardHidden.toString()
        }

        /**
         * Mapper for [Configuration.keyboard]
         */
        private fun keyboardName(keyboard: Int): String = when (keyboard) {
            Configuration.KEYBOARD_12KEY -> "KEYBOARD_12KEY"
            Configuration.KEYBOARD_NOKEYS -> "KEYBOARD_NOKEYS"
            Configuration.KEYBOARD_QWERTY -> "KEYBOARD_QWERTY"
            Configuration.KEYBOARD_UNDEFINED -> "KEYBOARD_UNDEFINED"
            else -> keyboard.toString()
        }

        /**
         * Mapper for [Configuration.keyboardHidden]
         */
        private fun keyboardHiddenName(keyboardHidden: Int): String = when (keyboardHidden) {
            Configuration.KEYBOARDHIDDEN_NO -> "KEYBOARDHIDDEN_NO"
            Configuration.KEYBOARDHIDDEN_UNDEFINED -> "KEYBOARDHIDDEN_UNDEFINED"
            Configuration.KEYBOARDHIDDEN_YES -> "KEYBOARDHIDDEN_YES"
            else -> keyboardHidden.toString()
        }

        /**
         * Mapper for [Configuration.orientation]
         */
        private fun orientationName(orientation: Int): String = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "ORIENTATION_LANDSCAPE"
            Configuration.ORIENTATION_UNDEFINED -> "ORIENTATION_UNDEFINED"
            Configuration.ORIENTATION_PORTRAIT -> "ORIENTATION_PORTRAIT"
            else -> orientation.toString()
        }

        /**
         * Mapper for [Configuration.touchscreen]
         */
        private fun touchscreenName(touchscreen: Int): String = when (touchscreen) {
            Configuration.TOUCHSCREEN_FINGER -> "TOUCHSCREEN_FINGER"
            Configuration.TOUCHSCREEN_NOTOUCH -> "TOUCHSCREEN_NOTOUCH"
            Configuration.TOUCHSCREEN_STYLUS -> "TOUCHSCREEN_STYLUS"
            Configuration.TOUCHSCREEN_UNDEFINED -> "TOUCHSCREEN_UNDEFINED"
            else -> touchscreen.toString()
        }

        /**
         * Mapper for [Configuration.uiMode]
         */
        private fun uiModeName(uiMode: Int): String = when (uiMode and Configuration.UI_MODE_TYPE_MASK) {
            // Only the type bits of uiMode are compared, so its night-mode bits do not hide the
            // type's name. A type outside these constants is stored as uiMode's number.
            Configuration.UI_MODE_TYPE_APPLIANCE -> "UI_MODE_TYPE_APPLIANCE"
            Configuration.UI_MODE_TYPE_CAR -> "UI_MODE_TYPE_CAR"
            Configuration.UI_MODE_TYPE_DESK -> "UI_MODE_TYPE_DESK"
            Configuration.UI_MODE_TYPE_NORMAL -> "UI_MODE_TYPE_NORMAL"
            Configuration.UI_MODE_TYPE_TELEVISION -> "UI_MODE_TYPE_TELEVISION"
            Configuration.UI_MODE_TYPE_UNDEFINED -> "UI_MODE_TYPE_UNDEFINED"
            Configuration.UI_MODE_TYPE_VR_HEADSET -> "UI_MODE_TYPE_VR_HEADSET"
            Configuration.UI_MODE_TYPE_WATCH -> "UI_MODE_TYPE_WATCH"
            else -> uiMode.toString()
        }

    }
}
