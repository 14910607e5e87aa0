package o

import com.alralin.commons.AvailabilityCode

/** Whether a UPI app can pay, and why. */
data class AvailabilityData(val isAvailable: Boolean, val availabilityCode: AvailabilityCode)

/** The body and checksum the server signs for an SDK request. */
data class Base64NChecksumModel(val base64String: String, val checksumString: String)
