package com.app.dream11.dream11;

/**
 * The app's constant names: the values a tracker service answers to, the user actions that move the user's
 * analytics segment, and the server's logout message code.
 */
public final class AppConstants {
    /**
     * The server's message code that ends the session. Its value is in no file of the tree, so it
     * holds a text that no server code equals: the logout dialog is never opened by a code.
     */
    public static final String LOGOUT_MSG_CODE = "logout-code-unknown";

    /** The server's message codes of a follow refused by a block (either way); like the logout code, their values are in no file. */
    public static final String BLOCKED_MSG_CODE = "blocked-code-unknown";
    public static final String BLOCKED_BY_MSG_CODE = "blocked-by-code-unknown";

    /** The flow-state extra of a shared team's snapshot. */
    public static final String KEY_SNAPSHOT_ID = "snapshotId";

    /** The create-team entry (its "isTypeCreateOrEditOrCloned" extra) of a team made from a team shared in chat. */
    public static final String SHARED_TEAM_ENTRY_POINT = "sharedTeam";

    private AppConstants() {
    }

    public enum EventKeys {
        ID,
        CHANNEL_NAME,
        START_TIME,
        CT_PUSH_PROFILE
    }

    /**
     * The games request (o.GameConfigManager's HttpInterface.games call): the POST body that HttpInterface takes besides a
     * country number; GameApi's fields and the country are in no file, so it is an empty body.
     */
    public static final com.app.dream11.model.GameApi GAMES_REQUEST_PARAM = new com.app.dream11.model.GameApi();

    public enum EVENT_TRIGGER {
        team_create,
        paid_league
    }
}
