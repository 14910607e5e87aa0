package com.alralin.commons.upi

import android.os.Parcel
import android.os.Parcelable
import com.alralin.commons.HealthStatus

/**
 * Health of a UPI app or of UPI collect as the server reports it; rank orders the app list.
 */
data class UpiAppHealth(
    val healthStatus: HealthStatus,
    val disablePayment: Boolean,
    val rank: Int,
    val message: String?,
    val icon: String,
    val textColor: String?,
    val background: String?
) : Parcelable {
    val healthStatusIdentifier: Int
        get() = rank

    /** The message and icon under the names o.UpiAppAdapter reads; no message reads as empty. */
    val healthMessage: String
        get() = message.orEmpty()

    val healthIcon: String
        get() = icon

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(healthStatus.name)
        dest.writeInt(if (disablePayment) 1 else 0)
        dest.writeInt(rank)
        dest.writeString(message)
        dest.writeString(icon)
        dest.writeString(textColor)
        dest.writeString(background)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpiAppHealth> {
            override fun createFromParcel(source: Parcel): UpiAppHealth = UpiAppHealth(
                HealthStatus.valueOf(source.readString() ?: HealthStatus.UP.name),
                source.readInt() == 1,
                source.readInt(),
                source.readString(),
                source.readString().orEmpty(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<UpiAppHealth?> = arrayOfNulls(size)
        }
    }
}
