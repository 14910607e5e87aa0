/*
 * Provides Android helpers for density maths, the keyboard, Gson JSON, and ending an Activity with
 * a result. getReturnIntent wraps data or an error in Result, turns it into JSON and stores it
 * under the "result" extra. Both finish helpers set that intent before finishing. asAuthModel
 * decodes a Base64 string into an AuthModel.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.InputMethodManager

import com.google.gson.Gson

import java.util.Locale

fun Int.getPx(): Int {
    // Divides by the system display density and truncates, so 300 at density 2.0 gives 150.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.getDp(): Int {
    // Multiplies by the density, so 100 at density 2.0 gives 200.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun String.titleCase(): String {
    return if (this.isEmpty()) {
        ""
    } else {
        "${this[0].uppercaseChar()}${this.substring(1).lowercase(Locale.getDefault())}"
    }
}


/*
 * close keyboard
 */
fun Context.hideKeyboard() {
    try {
        // A non-Activity context throws here and the catch below prints it. With no focused view,
        // the method returns and does nothing.
        val currentFocusedView: View = (this as Activity).currentFocus ?: return
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken, 0)
    }catch (e:Exception){
        e.printStackTrace()
    }
}


/*
 * open keyboard
 */
fun Context.showKeyboard() {
    try {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // This toggles the keyboard, so calling it while the keyboard is open may close it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

    }catch (e:Exception){
        e.printStackTrace()
    }
}


/*
 * Json de/serializer extension function
 */
inline fun <reified T> String.fromJson(): T {
    // The reified T supplies the class token, but generic arguments are erased, so List<Foo> does
    // not give Foo elements.
    return Gson().fromJson(this, T::class.java)
}

inline fun <reified T> T.toJson(): String {
    // Serializes with the static type T, not the runtime class.
    return Gson().toJson(this, T::class.java)
}


fun <T> getReturnIntent(data: T?, error: ErrorResult?): Intent {
    val intent = Intent()
    val serialized = Result(data, error).toJson()

    intent.putExtra("result", serialized)

    return intent
}

fun String.asAuthModel(): AuthModel {
    // Expects the URL-safe alphabet. Input that is not valid Base64 throws.
    return Base64.decode(this, Base64.URL_SAFE).toString(Charsets.UTF_8).run {
        Gson().fromJson(this, AuthModel::class.java)
    }
}

fun <T> Activity.finishWithCompleteResult(data: T) {
    this.setResult(Activity.RESULT_OK, getReturnIntent(data, null))
    if (!this.isFinishing) {
        this.finish()
    }
}

fun Activity.finishWithErrorResult(throwable: Throwable) {
    // Any other Throwable is replaced by ErrorResult.unknown(), so its message is lost.
    if(throwable is ErrorResult){
        this.setResult(Activity.RESULT_CANCELED, getReturnIntent(null, throwable))
    } else {
        // The AuthModel type argument only fixes T, because data is null.
        this.setResult(Activity.RESULT_CANCELED, getReturnIntent<AuthModel>(null, ErrorResult.unknown()))
    }
    if (!this.isFinishing) {
        this.finish()
    }
}

/**
 * The match is case-sensitive, so "red" against RED returns null instead of throwing.
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        enumValueOf<T>(type)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun String.isValidColor(): Boolean {
    return if (this.isNotEmpty())
        // Any parse failure, such as a malformed hex string, gives false.
        runCatching { Color.parseColor(this) }.isSuccess
    else false
}

fun EditText.limitLength( maxLength: Int) {
    // Replaces every existing filter on the field.
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun TextView.setFromHtml(text: String) {
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(text)
    }
}

fun Drawable.setColorFilterBackground(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        // From API 29 a BlendModeColorFilter is used, and older versions use the PorterDuff mode.
        // Both use SRC_ATOP.
        this.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
    else
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
