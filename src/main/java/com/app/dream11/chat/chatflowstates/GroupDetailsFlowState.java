/*
 * Flow state for the GROUP_DETAIL screen, built from a group URL, with an empty string and null
 * for the remaining base arguments.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailsFlowState extends BaseChatFlowState {
    public GroupDetailsFlowState(String groupUrl) {
        super(groupUrl, FlowStates.GROUP_DETAIL, "", null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
    }
}
