/*
 * Decides whether a full message list needs more loading by testing a timestamp against the span
 * of its end messages. The oldest and latest helpers read only the first and last elements, so
 * they give true bounds only for a list sorted in either direction.
 */
@file:JvmName("BaseMessageCollectionKt")

package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage

/**
 * True when the list is full and [endTs] lies outside the time range the list covers.
 */
internal fun List<BaseMessage>.shouldFillMore(
    requestLimit: Int = 100,
    endTs: Long
): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=$size, requestLimit: $requestLimit, endTs=$endTs")
    // A shorter list returns false before any timestamp check; for example, 40 messages with the
    // default limit of 100.
    if (size < requestLimit) return false

    val tsRange = tsRangeIfSorted()
    return endTs !in tsRange
}

internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")
    if (isEmpty()) {
        return Long.MAX_VALUE
    } else {
        val (firstMessage, lastMessage) = Pair(first(), last())
        Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Taking the smaller of the two ends works for either sort order: ends at 500 and 200 give
        // 200.
        return lastMessage.createdAt.coerceAtMost(firstMessage.createdAt)
    }
}

internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")
    if (isEmpty()) {
        return 0
    } else {
        val (firstMessage, lastMessage) = Pair(first(), last())
        Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        return lastMessage.createdAt.coerceAtLeast(firstMessage.createdAt)
    }
}

private fun Collection<BaseMessage>.tsRangeIfSorted(): LongRange =
    getOldestTsIfSorted()..getLatestTsIfSorted()
