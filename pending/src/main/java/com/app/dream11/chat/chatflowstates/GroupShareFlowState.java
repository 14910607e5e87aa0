package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.DefaultArgMarker;
import o.Preconditions;

public final class GroupShareFlowState extends BaseChatFlowState {
    private final String sourceKey = "source";

    public GroupShareFlowState(String groupUrl, String source) {
        super(groupUrl, FlowStates.GROUP_SHARE, (String) null, (String) null, 12, (DefaultArgMarker) null);
        Preconditions.checkNotNullParameter(groupUrl, "groupUrl");
        Preconditions.checkNotNullParameter(source, "source");
        // Source is stored as an extra under "source"; getSource() turns a missing value into "".
        putExtra(this.sourceKey, (Serializable) source);
    }

    public final String getSource() {
        String string = getString(this.sourceKey);
        return string == null ? "" : string;
    }
}
