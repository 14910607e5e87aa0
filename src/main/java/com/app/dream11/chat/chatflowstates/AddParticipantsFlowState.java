package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * The people picker of a group: add contacts to it, or start a direct message. The group id and
 * the deep-link mark are extras ("groupId", "is_deep_link"), which the picker's route reads.
 */
public class AddParticipantsFlowState extends FlowState {
    private final boolean addContacts;
    private final boolean startDM;

    public AddParticipantsFlowState(String groupId, String source, boolean addContacts, boolean deepLink,
            boolean startDM) {
        super(FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN, source);
        this.addContacts = addContacts;
        this.startDM = startDM;
        putExtra("groupId", groupId);
        putExtra("source", source);
        putExtra("is_deep_link", deepLink);
    }

    public AddParticipantsFlowState(String groupId, String source, boolean addContacts) {
        this(groupId, source, addContacts, false, false);
    }

    public boolean isStartDM() {
        return startDM;
    }

    public boolean isAddContacts() {
        return addContacts;
    }
}
