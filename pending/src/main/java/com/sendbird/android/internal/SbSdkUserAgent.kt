/*
 * Builds a description of the Chat SDK, the Android OS version, any registered extension SDKs and
 * any custom entries, and writes it as one "key=value" string joined by "&". The two maps are
 * public and mutable, so callers fill them before calling toQueryParamFormat.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    val mainSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.getSdkVersion())
    val deviceOsPlatform = "android"
    val osVersion = SendbirdChat.getOsVersion()
    val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        val pairs = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion
        )
        // The extension_sdk_info key appears only when at least one extension is registered. Its
        // entries are comma-joined in insertion order.
        if (extensionSdks.isNotEmpty()) {
            pairs.add("extension_sdk_info" to extensionSdks.values.joinToString(",") { it.toString() })
        }
        // Custom entries always come after the fixed keys. A custom key equal to a fixed key is
        // emitted a second time.
        pairs.addAll(customData.toList())
        return pairs.joinToString("&") { (key, value) -> "$key=$value" }
    }
}
