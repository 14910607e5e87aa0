package com.alralin.commons.upi

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

/**
 * A UPI app on the device: its activity, package, label and the server's health for it. Travels
 * to the UPI screen as an intent extra.
 */
data class UpiApp(
    val className: String,
    val packageName: String,
    val displayName: String,
    val upiHealth: UpiAppHealth?
) : Parcelable {
    /** The installed app's icon (o.UpiAppAdapter's rows); null when the package isn't installed. */
    fun getAppIcon(context: Context): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(packageName)
        dest.writeString(displayName)
        dest.writeParcelable(upiHealth, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpiApp> {
            override fun createFromParcel(source: Parcel): UpiApp = UpiApp(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readParcelable(UpiAppHealth::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<UpiApp?> = arrayOfNulls(size)
        }
    }
}
