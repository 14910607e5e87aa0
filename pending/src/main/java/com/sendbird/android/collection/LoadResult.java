package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.Collection;
import java.util.List;

import runtime.ConstructorMarker;
import runtime.ListUtils;
import runtime.ParamChecks;

/**
 * The result of a message load: the loaded messages plus the messages to upsert into the sent set.
 */
final class LoadResult {
    public LoadResult(List<? extends BaseMessage> _messages, List<? extends BaseMessage> upsertToSentMessages) {
        super();
        ParamChecks.checkParameter(_messages, "_messages");
        ParamChecks.checkParameter(upsertToSentMessages, "upsertToSentMessages");
        // This list is stored as the same reference it arrived as, while messages goes through
        // ListUtils.copyList.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        this.messages = ListUtils.copyList((Collection) _messages);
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
        // Mask 3 sets bits 1 and 2, so both lists default to empty.
        this(null, null, 3, null);
    }

    public LoadResult(
            List _messages,
            List upsertToSentMessages,
            int mask,
            ConstructorMarker $constructor_marker
    ) {
        // Each set mask bit replaces its argument with an empty list, whatever was passed.
        if ((mask & 1) != 0)
            _messages = ListUtils.emptyList();
        if ((mask & 2) != 0)
            upsertToSentMessages = ListUtils.emptyList();
        this(_messages, upsertToSentMessages);
    }
}
