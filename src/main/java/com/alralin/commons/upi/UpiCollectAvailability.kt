package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether paying by UPI ID is enabled, with its health. Parcelable, as the UPI screens keep it in their arguments.
 */
data class UpiCollectAvailability(
    val isAvailable: Boolean = false,
    val health: UpiAppHealth? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeParcelable(health, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpiCollectAvailability> {
            override fun createFromParcel(source: Parcel) = UpiCollectAvailability(
                source.readInt() == 1,
                source.readParcelable(UpiAppHealth::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<UpiCollectAvailability?> = arrayOfNulls(size)
        }
    }
}
