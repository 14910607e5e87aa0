/*
 * Carries the data of a retained chat as a feature update raised under the CURRENT_RETAIN_CHAT
 * event type. The constructor requires a non-null channel URL, chat type and source, and accepts
 * an optional profile picture. All four values are fixed at construction and only read back
 * through getters.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;

public final class ChatRetainFeatureUpdate extends FeatureUpdate {
    private final String channelUrl;
    private final String chatType;
    private final String profilePic;
    private final String source;

    public ChatRetainFeatureUpdate(String channelUrl, String profilePic, String chatType, String source) {
        super(EventType.CURRENT_RETAIN_CHAT);
        // profilePic is the one argument not null-checked, so getProfilePic may return null.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(chatType, "chatType");
        Intrinsics.checkNotNullParameter(source, "source");
        this.channelUrl = channelUrl;
        this.profilePic = profilePic;
        this.chatType = chatType;
        this.source = source;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getChatType() {
        return this.chatType;
    }

    public final String getSource() {
        return this.source;
    }
}
