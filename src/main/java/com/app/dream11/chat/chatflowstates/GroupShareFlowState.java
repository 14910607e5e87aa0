/*
 * Flow state for the GROUP_SHARE screen, built from a group URL, that adds a source extra;
 * getSource turns a missing value into "".
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupShareFlowState extends BaseChatFlowState {
    private final String sourceKey = "source";

    public GroupShareFlowState(String groupUrl, String source) {
        super(groupUrl, FlowStates.GROUP_SHARE, "", null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        // The cast selects the Serializable overload of putExtra.
        putExtra(this.sourceKey, (Serializable) source);
    }

    public final String getSource() {
        String string = getString(this.sourceKey);
        return string == null ? "" : string;
    }
}
