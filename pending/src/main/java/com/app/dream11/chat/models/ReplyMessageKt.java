package com.app.dream11.chat.models;

import com.app.dream11.chat.ChatFeatureContants;

import common.ParameterChecks;

public final class ReplyMessageKt {
    /**
     * Only checks the receiver. The serialized format comes entirely from
     * ChatFeatureContants.serializeReplyMessage.
     */
    public static final String serialize(ReplyMessage replyMessage) {
        ParameterChecks.checkParameter(replyMessage, "<this>");
        return ChatFeatureContants.serializeReplyMessage(replyMessage);
    }
}
