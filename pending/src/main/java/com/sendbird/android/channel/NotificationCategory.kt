package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * A class that defines mobile notifications to filter topics as you want.
 */
public class NotificationCategory internal constructor(
    obj: JsonObject
) {

    /**
     * A unique ID that is created per notification category.
     */
    public val id: Long = obj.getLongOrDefault("id", 0L)

    /**
     * A name of the notification category.
     */
    public val name: String = obj.getStringOrDefault("name", "")

    /**
     * A boolean value for whether the notification category is default value.
     */
    public val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    /**
     * A value to distinguish each notification category.
     */
    public val customType: String by lazy { if (isDefault) "*" else "$id" }

    /**
     * Keys match those the constructor reads, so a category rebuilt from this JSON gets the same
     * values. customType is left out because it is derived: id 12 gives "12", and a default
     * category gives "*".
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("is_default", isDefault)
        }
    }

    override fun toString(): String {
        return "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
    }
}
