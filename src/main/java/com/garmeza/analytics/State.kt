package com.garmeza.analytics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/** The device and app values that the in-house events client (o.EventsClient) adds to each event. */
object State {
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun appVersion(context: Context): String = o.versionName(context)

    fun os(): String = o.platform()

    fun mobile(): String = o.manufacturer()

    fun model(): String = o.model()

    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    fun screenResolution(context: Context): String = o.screenSize(context)

    fun networkProvider(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""

    /** Whether this app's process is the one in front. */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.runningAppProcesses.orEmpty().any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.packageName
        }
    }
}
