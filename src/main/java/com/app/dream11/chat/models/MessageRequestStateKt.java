/*
 * Translates the SDK's message sending status into the app's three-state ChatMessageState, as used
 * by the text and file message wrappers.
 */
package com.app.dream11.chat.models;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRequestStateKt {
    public static final ChatMessageState getMessageState(BaseMessage baseMessage, SendingStatus sendingStatus) {
        Intrinsics.checkNotNullParameter(baseMessage, "<this>");
        Intrinsics.checkNotNullParameter(sendingStatus, "requestState");
        // SUCCEEDED becomes SENT; PENDING, NONE and SCHEDULED all collapse to PENDING; FAILED and
        // CANCELED both become FAILED. The message itself is checked for null but not otherwise
        // read.
        switch (sendingStatus) {
            case SUCCEEDED:
                return ChatMessageState.SENT;
            case PENDING:
                return ChatMessageState.PENDING;
            case FAILED:
                return ChatMessageState.FAILED;
            case NONE:
                return ChatMessageState.PENDING;
            case CANCELED:
                return ChatMessageState.FAILED;
            case SCHEDULED:
                return ChatMessageState.PENDING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
