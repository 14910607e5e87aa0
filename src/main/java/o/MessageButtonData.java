/*
 * Carries what a message button needs: the other user's connection status, channel URL, team name,
 * id, guid and level, a click handler, a context, and source, flow and reason strings. equals,
 * hashCode and toString each cover all eleven fields, so two instances built from equal arguments
 * compare equal. The extra int in the second constructor only decides whether the reason is
 * replaced before the main constructor runs.
 */
package o;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.social.SocialHelper;

public final class MessageButtonData {

    private final SocialHelper.ConnectionStatus connectionStatus;
    private final String channelUrl;
    private final String teamName;
    private final int userId;
    private final String userGuid;
    private final String currentLevel;
    private final MessageButton.MessageButtonClickHandler handler;
    private final Context context;
    private final String source;
    private final String flow;
    private String reason;

    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, MessageButton.MessageButtonClickHandler handler, Context context, String source, String flow, String reason) {
        // Intrinsics throws if handler or reason is null, so every instance holds both.
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.connectionStatus = connectionStatus;
        this.channelUrl = channelUrl;
        this.teamName = teamName;
        this.userId = userId;
        this.userGuid = userGuid;
        this.currentLevel = currentLevel;
        this.handler = handler;
        this.context = context;
        this.source = source;
        this.flow = flow;
        this.reason = reason;
    }

    // bit 0x400 of defaults replaces the reason with an empty string
    public MessageButtonData(SocialHelper.ConnectionStatus connectionStatus, String channelUrl, String teamName, int userId, String userGuid, String currentLevel, MessageButton.MessageButtonClickHandler handler, Context context, String source, String flow, String reason, int defaults) {
        // Only bit 1024 of defaults is read. For defaults = 1024 the reason becomes empty, while
        // for 0 or 1 the passed reason is kept.
        this(connectionStatus, channelUrl, teamName, userId, userGuid, currentLevel, handler, context, source, flow, (defaults & 1024) != 0 ? "" : reason);
    }

    public final SocialHelper.ConnectionStatus getConnectionStatus() {
        return this.connectionStatus;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getCurrentLevel() {
        return this.currentLevel;
    }

    public final MessageButton.MessageButtonClickHandler getHandler() {
        return this.handler;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getFlow() {
        return this.flow;
    }

    public final String getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageButtonData)) {
            return false;
        }
        MessageButtonData data = (MessageButtonData) other;
        // The status is compared with != and the other object fields through
        // ObjectChecks.areEqual. userId is compared by value.
        if (this.connectionStatus != data.connectionStatus) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.channelUrl, (Object) data.channelUrl)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.teamName, (Object) data.teamName)) {
            return false;
        }
        if (this.userId != data.userId) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.userGuid, (Object) data.userGuid)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.currentLevel, (Object) data.currentLevel)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.handler, data.handler)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.context, data.context)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.source, (Object) data.source)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.flow, (Object) data.flow)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object) this.reason, (Object) data.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i1 = this.connectionStatus == null ? 0 : this.connectionStatus.hashCode();
        int i2 = this.channelUrl == null ? 0 : this.channelUrl.hashCode();
        int i3 = this.teamName == null ? 0 : this.teamName.hashCode();
        int i4 = this.userGuid == null ? 0 : this.userGuid.hashCode();
        int i5 = this.currentLevel == null ? 0 : this.currentLevel.hashCode();
        // No null test is done here because the constructor rejects a null handler.
        int i6 = this.handler.hashCode();
        int i7 = this.context == null ? 0 : this.context.hashCode();
        int i8 = this.source == null ? 0 : this.source.hashCode();
        int i9 = this.flow == null ? 0 : this.flow.hashCode();
        // Folds the fields in declaration order, multiplying by 31 at each step; a null field adds
        // 0.
        return (((((((((i1 * 31 + i2) * 31 + i3) * 31 + this.userId) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + i7) * 31
                + i8) * 31 + i9) * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        // Prints all eleven fields, including handler and context.
        return "MessageButtonData(connectionStatus=" + this.connectionStatus + ", channelUrl=" + this.channelUrl
                + ", teamName=" + this.teamName + ", userId=" + this.userId + ", userGuid=" + this.userGuid
                + ", currentLevel=" + this.currentLevel + ", handler=" + this.handler + ", context=" + this.context
                + ", source=" + this.source + ", flow=" + this.flow + ", reason=" + this.reason + ")";
    }
}
