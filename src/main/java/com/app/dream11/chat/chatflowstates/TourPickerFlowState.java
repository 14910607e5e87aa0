/*
 * Flow state for the TOUR_PICKER screen that keeps groupId and source in plain fields. The
 * constructor also stores both as empty extras, but the setters change only the fields. The
 * getters therefore return the last values set, while the extras keep the empty strings written at
 * construction.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TourPickerFlowState extends FlowState {

    private static final String GROUP_ID = "groupId";
    private static final String SOURCE = "source";
    public static final Companion Companion = new Companion(null);
    private String groupId;
    private String source;

    public TourPickerFlowState() {
        super(FlowStates.TOUR_PICKER, (String) null, 2, (DefaultConstructorMarker) null);
        this.groupId = "";
        this.source = "";
        putExtra("source", "");
        putExtra("groupId", this.groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        // Both setters reject null, so getGroupId and getSource never return null.
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }
}
