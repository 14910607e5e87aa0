package o

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.R
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import common.Dimensions
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import shared.D11Storage as KeyValueStore

/**
 * Adds a tab with count to a TabLayout.
 * @param index The index of the tab.
 * @param tabTag The tag of the tab.
 * @param countText The count to display.
 * @param iconResId The icon resource ID.
 * @return The tab view.
 */
fun TabLayout.addTabWithCount(index: Int, tabTag: Any, countText: String, iconResId: Int): View {
    val view = LayoutInflater.from(context).inflate(R.layout.tab_with_count_ui, null)
    val tabView = view as LinearLayout
    val imageView = tabView.findViewById<ImageView>(R.id.tab_icon)!!
    val textView = tabView.findViewById<TextView>(R.id.count_text)!!
    val tab = newTab()
    ImageLoader.load(context, iconResId, imageView)
    textView.text = countText
    tab.setTag(tabTag)
    addTab(tab, false)
    // The view goes to the tab at index, so index must be the new tab's position; an out-of-range
    // index attaches nothing.
    getTabAt(index)?.setCustomView(tabView)
    return tabView
}

/**
 * Formats a count value for display.
 * @param count The count to format.
 * @return The formatted count string.
 */
fun formatCount(count: Int): String {
    // Caps the label: 100 shows "99+", 99 shows "99"; zero and negatives print as they are.
    return if (count > 99) {
        "99+"
    } else {
        count.toString()
    }
}

/**
 * Gets an integer extra from FlowState.
 * @param key The extra key.
 * @param defaultValue The default value.
 * @return The integer value or default.
 */
fun FlowState.getIntExtra(key: String, defaultValue: Int): Int {
    return Conversions.toInt(getExtra(key), defaultValue)
}

/**
 * Gets a string extra from FlowStateResult.
 * @param key The extra key.
 * @return The string value or null.
 */
fun FlowStateResult.getStringExtra(key: String): String? {
    return getExtra(key)?.toString()
}

/**
 * Checks if the keyboard is visible.
 * @return True if the keyboard is visible, false otherwise.
 */
fun Activity.isKeyboardVisible(): Boolean {
    return try {
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        // Visible when frame bottom plus 50dp falls short of screen height: 2000 - (1200 + 150) =
        // 650 > 0.
        val heightDiff = window.decorView.context.resources.displayMetrics.heightPixels - (r.bottom + Dimensions.dpToPx(this, 50f))
        heightDiff > 0
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure reads as the keyboard being hidden.
        false
    }
}

/**
 * Gets the content height.
 * @return The height of the content area.
 */
fun Context.getContentHeight(): Int {
    // Real size includes the system bars, so both are removed: 2400 - 72 - 144 = 2184.
    return getScreenHeight(this) - getStatusBarHeight(this) - getNavigationBarHeight(this)
}

private fun getScreenHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getRealSize(size)
    return size.y
}

private fun getStatusBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // Zero means the dimen is absent, so that bar counts as zero height.
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

private fun getNavigationBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Disposes the receiver if it is not already disposed.
 */
fun Disposable.disposeQuietly() {
    try {
        // Checking isDisposed first avoids a second dispose; errors are printed, not thrown.
        if (!isDisposed) dispose()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Stores a value in the key-value store.
 * @param key The key.
 * @param value The value.
 */
fun storeValue(key: String?, value: Long) {
    // A null key stores nothing; 42 is stored as "42".
    key?.let {
        KeyValueStore.getInstance().put(it, value.toString())
    }
}

/**
 * Converts GraphQLError to ErrorModel.
 * @return The ErrorModel.
 */
fun GraphQLError.toErrorModel(): ErrorModel {
    // The original GraphQLError is attached as the inner exception of the model's error.
    return ErrorModel(
        this.serviceErrorCode,
        this.errorMessageTitle,
        this.errorMessage,
        this.serviceErrorCode,
        this.errorHttpCode,
        this.operationName,
        ""
    ).apply { error.setInnerException(this@toErrorModel) }
}

/**
 * Optionally gets a value from JSONObject.
 * @param key The key.
 * @return The value or null.
 */
fun <T> JSONObject.optValue(key: String): T? {
    // Missing keys and JSON null both give null; the unchecked cast fails later if T is wrong.
    return if (!isNull(key)) get(key) as T? else null
}

/**
 * Creates a FlowState from FlowStates.
 * @return The created FlowState.
 */
fun FlowStates.createFlowState(): FlowState {
    return if (flowStateClazz != null) {
        // Requires a public no-arg constructor; otherwise getConstructor throws.
        val constructor = flowStateClazz!!.getConstructor()
        constructor.newInstance() as FlowState
    } else {
        FlowState(this)
    }
}
