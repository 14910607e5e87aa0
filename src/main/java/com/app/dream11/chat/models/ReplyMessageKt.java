/*
 * Exposes serialization of a reply message as a static helper that rejects null and passes the
 * actual encoding to ChatFeatureContants.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyMessageKt {
    public static final String serialize(ReplyMessage replyMessage) {
        Intrinsics.checkNotNullParameter(replyMessage, "<this>");
        return ChatFeatureContants.serializeReplyMessage(replyMessage);
    }
}
