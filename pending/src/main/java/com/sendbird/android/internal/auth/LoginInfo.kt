/*
 * Wraps the JSON of a login response and reads every field once, when the object is built, so the
 * properties never change afterwards. Equality of the data class compares only the context and the
 * JSON.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    val user = User(context, json)
    val sessionKey = json.getStringOrNull("key")
    val eKey = json.getStringOrNull("ekey")
    val newKey = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    /**
     * A missing timestamp reads as 0.
     */
    val deviceTokenLastDeletedAt = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    /**
     * A missing list gives no services, and names for which Service.from returns null are dropped.
     */
    val services = json.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }
}
