/*
 * Flow state for the GROUP_INVITE screen, keyed by a channel URL. The value 12 with the two nulls
 * asks BaseChatFlowState for its default third and fourth arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInviteFlowState extends BaseChatFlowState {
    public GroupInviteFlowState(String channelUrl) {
        super(channelUrl, FlowStates.GROUP_INVITE, (String) null, (String) null, 12, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
    }
}
