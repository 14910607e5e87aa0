/*
 * Holds the head-to-head match picker's parameters as named extras in the FlowState base, under
 * string keys. The long constructor fills every extra and always sets the create-contest type to
 * "HEAD_TO_HEAD". putAllExtras instead copies values from an argument map, and takes the round,
 * tour, match, slug and parent keys only when the map has them. Getters read values back with
 * defaults: "" for most strings, -1 for ids and contest size, and null for a missing entry fee.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import o.IntConverter;

public final class HeadToHeadMatchPickerFlowState extends FlowState {

    /**
     * These keys are public; putAllExtras is the only method here that stores them.
     */
    public static final String ROUND_ID = "roundId";
    public static final String TOUR_ID = "tourId";
    public static final String START_TIME = "startTime";
    public static final String MATCH_NAME = "matchName";
    public static final String MATCH_STATUS = "matchStatus";
    public static final String SLUG = "slug";
    private static final String SOURCE = "source";
    private static final String CHANNEL_URL = "channelUrl";
    private static final String TITLE = "title";
    private static final String CONTEST_SIZE = "contestSize";
    private static final String CONTEST_NAME = "contestName";
    private static final String ENTRY_FEE = "entryFee";
    private static final String ROUND_MESSAGE = "roundMessage";
    private static final String USER_GUID = "userGuid";
    private static final String CONNECTION_STATUS = "connectionStatus";
    private static final String FIRST_MESSAGE = "firstMessage";
    private static final String MY_USER_ID = "myUserId";
    private static final String OPP_USER_ID = "oppUserId";
    private static final String REQUEST_ACTION_TYPE = "requestActionType";
    private static final String CREATE_CONTEST_TYPE = "createContestType";

    /**
     * PARENT_MATCH_ID is stored under the text "parentRoundId", so argument maps must use that
     * key.
     */
    private static final String PARENT_CONTEST_ID = "parentContestId";
    private static final String PARENT_MATCH_ID = "parentRoundId";
    private static final String PARENT_SITE = "parentSite";
    private static final String CONTEST_CREATION_TYPE = "contestCreationType";

    /**
     * Tags the state as HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE; the full constructor relies on this.
     */
    public HeadToHeadMatchPickerFlowState() {
        super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE);
    }

    public HeadToHeadMatchPickerFlowState(
            String source,
            String channelUrl,
            String title,
            Integer contestSize,
            String contestName,
            Double entryFee,
            String roundMessage,
            String userGuid,
            String connectionStatus,
            String firstMessage,
            Integer myUserId,
            Integer oppUserId,
            String requestActionType,
            ContestCreationType contestCreationType
    ) {
        // Sets the flow-state type before any extras are stored.
        this();

        putExtra(SOURCE, source);
        putExtra(CHANNEL_URL, channelUrl);
        putExtra(TITLE, title);
        putExtra(CONTEST_SIZE, contestSize);
        putExtra(CONTEST_NAME, contestName);
        putExtra(ENTRY_FEE, entryFee);
        putExtra(ROUND_MESSAGE, roundMessage);
        putExtra(USER_GUID, userGuid);
        putExtra(CONNECTION_STATUS, connectionStatus);
        putExtra(FIRST_MESSAGE, firstMessage);
        putExtra(MY_USER_ID, myUserId);
        putExtra(OPP_USER_ID, oppUserId);
        putExtra(REQUEST_ACTION_TYPE, requestActionType);
        // A fixed value, whatever the arguments are.
        putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
        // Stored as the enum name so getContestCreationType can rebuild it with valueOf; a null
        // contestCreationType throws NullPointerException here.
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());

    }

    public String getSource() {
        return getString(SOURCE, "");
    }

    public String getChannelURL() {
        return getString(CHANNEL_URL, "");
    }

    public String getTitle() {
        return getString(TITLE, "");
    }

    /**
     * -1 when no contest size was stored.
     */
    public int getContestSize() {
        return getInt(CONTEST_SIZE, -1);
    }

    public String getContestName() {
        return getString(CONTEST_NAME, "");
    }

    /**
     * Returns null when the key is absent and also when it maps to null, without calling getDouble
     * in either case.
     */
    public Double getEntryFee() {
        if (containsKey(ENTRY_FEE) && getExtra(ENTRY_FEE) != null) {
            return getDouble(ENTRY_FEE);
        }
        return null;
    }

    public String getRoundMessage() {
        return getString(ROUND_MESSAGE, "");
    }

    public String getUserGuid() {
        return getString(USER_GUID, "");
    }

    /**
     * Unlike most getters here, this one passes no "" default.
     */
    public String getConnectionStatus() {
        return getString(CONNECTION_STATUS);
    }

    public String getFirstMessage() {
        return getString(FIRST_MESSAGE, "");
    }

    public int getMyUserId() {
        return getInt(MY_USER_ID, -1);
    }

    public int getOppUserId() {
        return getInt(OPP_USER_ID, -1);
    }

    public String getRequestActionType() {
        return getString(REQUEST_ACTION_TYPE);
    }

    public String getCreateContestType() {
        return getString(CREATE_CONTEST_TYPE);
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant, and
     * NullPointerException if the stored name is null.
     */
    public ContestCreationType getContestCreationType() {
        return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
    }

    @Override
    public void putAllExtras(Map<String, Serializable> args) {
        putExtra(SOURCE, args.get(SOURCE));
        putExtra(CHANNEL_URL, args.get(CHANNEL_URL) != null ?
                args.get(CHANNEL_URL) : "");
        putExtra(TITLE, args.get(TITLE) != null ?
                args.get(TITLE) : "");
        putExtra(CONTEST_SIZE, IntConverter.toIntOr(args.get(CONTEST_SIZE), -1));
        putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
        putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
        putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
        putExtra(USER_GUID, args.get(USER_GUID));
        putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
        putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
        putExtra(MY_USER_ID, IntConverter.toIntOr(args.get(MY_USER_ID), -1));
        putExtra(OPP_USER_ID, IntConverter.toIntOr(args.get(OPP_USER_ID), -1));
        putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
        putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));
        // Optional keys are written only when present, so any earlier value for a missing key is
        // left as it was.
        if (args.containsKey(TOUR_ID))
            putExtra(TOUR_ID, args.get(TOUR_ID));
        if (args.containsKey(ROUND_ID))
            putExtra(ROUND_ID, args.get(ROUND_ID));
        if (args.containsKey(MATCH_NAME))
            putExtra(MATCH_NAME, args.get(MATCH_NAME));
        if (args.containsKey(MATCH_STATUS))
            putExtra(MATCH_STATUS, args.get(MATCH_STATUS));
        if (args.containsKey(START_TIME))
            putExtra(START_TIME, args.get(START_TIME));
        if (args.containsKey(SLUG))
            putExtra(SLUG, args.get(SLUG));
        if (args.containsKey(PARENT_CONTEST_ID))
            putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID));
        if (args.containsKey(PARENT_MATCH_ID)) {
            putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID));
        }
        if (args.containsKey(PARENT_SITE)) {
            putExtra(PARENT_SITE, args.get(PARENT_SITE));
        }
        // The map value is stored as it is; getContestCreationType later reads it as a string enum
        // name.
        if (args.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
        }
    }
}
