/*
 * Gathers app and device facts from the Android Context and Build constants, plus a Gson factory
 * and a network check. Each function reads live values on every call and keeps no state of its
 * own.
 */
package o

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

/**
 * Numbers parsed into untyped fields come out as Long when integral and Double otherwise, so 3
 * stays 3L rather than 3.0.
 */
fun createGson(): Gson {
    return GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()
}

fun packageName(context: Context): String = context.packageName

fun packageInfo(context: Context): PackageInfo {
    return context.packageManager.getPackageInfo(packageName(context), 0)
}

fun versionName(context: Context): String = packageInfo(context).versionName ?: ""

fun manufacturer(): String = Build.MANUFACTURER

fun screenSize(context: Context): String {
    val metrics = context.resources.displayMetrics
    // Height comes first, so a portrait screen 1080 pixels wide and 2400 tall gives "2400x1080".
    return "${metrics.heightPixels}x${metrics.widthPixels}"
}

fun model(): String = Build.MODEL

fun display(): String = Build.DISPLAY

private fun hasPermission(context: Context, permission: String): Boolean {
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}

fun isNetworkAvailable(context: Context): Boolean {
    // Without ACCESS_NETWORK_STATE the answer is false, and ConnectivityManager is never queried.
    if (!hasPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)) {
        return false
    }
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 23 and later any active network counts as available; older versions take the
    // network's connected-or-connecting state.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        cm.activeNetwork != null
    } else {
        @Suppress("DEPRECATION")
        cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}

fun platform(): String = "Android"
