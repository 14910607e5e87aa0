/*
 * Wraps loaded messages with optional hasNext and isContinuous flags; equality and hashing cover
 * all three fields, and toString prints only the message count.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.message.BaseMessage

public data class GetMessagesResult(
    val messages: List<BaseMessage>,
    val hasNext: Boolean? = null,
    val isContinuous: Boolean? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMessagesResult) return false
        if (messages != other.messages) return false
        if (hasNext != other.hasNext) return false
        if (isContinuous != other.isContinuous) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messages.hashCode()
        // A null flag contributes 0, so with message hash h and both flags null the result is
        // 31*31*h.
        result = 31 * result + (hasNext?.hashCode() ?: 0)
        result = 31 * result + (isContinuous?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "messages: ${messages.size}, hasNext: ${hasNext}, isContinuous: ${isContinuous}"
    }
}
