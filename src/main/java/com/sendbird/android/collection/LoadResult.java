/*
 * Holds the messages from one load plus the messages to upsert as sent. Both lists are non-null
 * and default to empty. The masked constructor picks which arguments get replaced by empty lists.
 */
package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class LoadResult {
    public LoadResult(List<? extends BaseMessage> _messages, List<? extends BaseMessage> upsertToSentMessages) {
        super();
        Intrinsics.checkNotNullParameter(_messages, "_messages");
        Intrinsics.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        // This list is stored as the same reference it arrived as, while messages goes through
        // a copy.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        // messages is a new mutable list, so edits to it do not reach the caller's list.
        this.messages = CollectionsKt.toMutableList((Collection) _messages);
    }

    private final List<BaseMessage> upsertToSentMessages;
    public final List<BaseMessage> getUpsertToSentMessages() {
        return upsertToSentMessages;
    }

    private final List<BaseMessage> messages;
    public final List<BaseMessage> getMessages() {
        return messages;
    }

    public LoadResult() {
        // Mask 3 sets both bits, so both lists start empty.
        this(null, null, 3, null);
    }

    public LoadResult(
            List _messages,
            List upsertToSentMessages,
            int mask,
            DefaultConstructorMarker $constructor_marker
    ) {
        // Bit 1 replaces the messages list and bit 2 replaces the upsert list. For example, mask 2
        // keeps the given messages and uses an empty upsert list.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : _messages,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : upsertToSentMessages);
    }
}
