package com.app.dream11.utils;

import android.app.Activity;

import com.app.dream11.model.FlowState;

/**
 * The screens a {@link FlowState} can open. Each one has a string name (the key the React side and the
 * deep links use) and the activity that hosts it; screens are hosted by the React home activity unless
 * they name their own (the PDF viewer, the crop screen, the chat's image edit screen, the chat's full-screen image, the login loader), classes looked up by name so this enum does not pull the whole UI in.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER,
    ADD_BACKUPS,
    ADD_PARTICIPANTS_LANDING_SCREEN,
    APP_UPDATE,
    BLOCKED_USERS,
    BLOCK_USER_BOTTOM_SHEET,
    CENTRALISED_HELP,
    CHANGE_TEAM_NAME,
    CHAT_GROUP_LIST,
    CHAT_WITH_US,
    CHOOSE_TEAM,
    CLAN_HOME,
    CLAN_LEADERBOARD,
    CONTACT_SYNC,
    CREATE_AUTOMATIC_CONTEST,
    CREATE_GROUP_RN,
    CREATE_TEAM,
    CREATE_PRIVATE_CONTEST,
    CROP_IMAGE("com.app.dream11.crop.CropImageActivity"),
    CROP_SHARE_IMAGE("com.app.dream11.chat.groups.GroupActivity"),
    D11_USER_LOGS_SHARE,
    DEEPLINK_OUTSIDE_APP,
    DEPOSIT_ELIGIBILITY_CHECK,
    DISCOUNT_BOTTOMSHEET,
    DISCOUNT_BOTTOMSHEET_ONBOARDING,
    DREAM_BOX_SHOP,
    FAIR_PLAY_VIOLATION,
    FC_LOGIN_LOADER("com.app.dream11.fclogin.FCLoginLoaderActivity"),
    FIND_PEOPLE,
    FOLLOW_FOLLOWING,
    FULL_SCREEN_IMAGE("com.app.dream11.social.ui.FullScreenImageActivity"),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS,
    GROUP_CHAT,
    GROUP_CHAT_BOTTOMSHEET,
    GROUP_DETAIL,
    GROUP_INVITE,
    GROUP_INVITE_POPUP,
    GROUP_LEADERBOARD_HOME,
    GROUP_SHARE,
    GROUP_SHARE_RN,
    HALL_OF_FAME_MATCHES,
    HALL_OF_FAME_WINNER_LIST,
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE,
    HELPDESK,
    HOME,
    INVITE,
    JIT_WINNINGS,
    LEAGUE_DETAILS,
    LEAGUE_LIST,
    LOGIN,
    LOGIN_SELECTION,
    MISSION_LANDING,
    MYINFO_AND_SETTINGS,
    MY_BALANCE,
    MY_CONTESTS,
    MY_PROFILE_DETAILS,
    MY_REWARDS_RN,
    MY_TRANSACTION_DETAIL,
    ON_BOARDING_ADD_NAME,
    ON_BOARDING_MATCH_CENTER,
    ONE_TO_ONE_CHAT,
    PDF_VIEWER("com.app.dream11.pdfviewer.PDFViewerActivity"),
    POST_IMAGE_TO_FEED,
    PRIVACY_SCREEN,
    QUICK_FILTER_OPTION_BOTTOM_SHEET,
    REFERRAL_REGISTRATION,
    REGISTRATION,
    REQUEST_CENTER_RN,
    RESPONSIBLE_PLAY,
    REWARDS,
    RN_CHANGE_LANGUAGE_BS,
    RN_CONTEST_JOIN_HELPER,
    RN_FLOW,
    RN_HOME,
    RN_SELECT_LANGUAGE_BS,
    RULES,
    SEASON_LONG_HOME,
    SEASON_LONG_LEAGUE_DETAIL,
    SEASON_LONG_ROUND_DETAIL,
    SHARE_CONTEST,
    SKILL_SCORE,
    START_DM_RN,
    STRATEGIC_TIMEOUT_INFO,
    STREAKS,
    SWITCH_TEAM_REFACTOR,
    TEAM_PREVIEW_SHARED_TEAM,
    TEAM_SHARE_BOTTOM_SHEET,
    TICKET_DETAILS,
    TIER_HOME,
    TOUR_PICKER,
    UNBLOCK_USER_BOTTOM_SHEET,
    UNFILLED_SPOTS_CONTEST_LISTING,
    USER_SEARCH_HOME,
    VERIFICATION_RN,
    VERIFY_PROFILE,
    WEBVIEW;

    private static final String HOST_ACTIVITY = "com.app.dream11.dream11.ReactHomeActivity";

    private final String string;
    /** The activity of a screen that is not hosted by the React home activity; null for those that are. */
    private final String hostActivity;

    FlowStates() {
        this(null);
    }

    FlowStates(String hostActivity) {
        this.string = name();
        this.hostActivity = hostActivity;
    }

    public String getString() {
        return string;
    }

    /** The flow-state subclass built for this screen; null when a plain FlowState serves. */
    public Class<? extends FlowState> getFlowStateClazz() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getParentActivity() {
        try {
            return (Class<? extends Activity>) Class.forName(hostActivity != null ? hostActivity : HOST_ACTIVITY);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No host activity " + e.getMessage(), e);
        }
    }

    /** The screen whose string name matches, ignoring case; null for an unknown name. */
    public static FlowStates findFlowStateFromString(String name) {
        for (FlowStates state : values()) {
            if (state.string.equalsIgnoreCase(name)) {
                return state;
            }
        }
        return null;
    }
}
