/*
 * Flow state for the GROUP_INVITE_POPUP screen, keyed by a group id. The value 12 with the two
 * nulls asks BaseChatFlowState for its default third and fourth arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {
    public GroupInvitePopupFlowState(String groupId) {
        super(groupId, FlowStates.GROUP_INVITE_POPUP, (String) null, (String) null, 12, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
    }
}
