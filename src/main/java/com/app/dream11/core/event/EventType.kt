package com.app.dream11.core.event

/** What a posted feature update is about: a team switch done in React, the React scroll view's movement, or a changed follow/block relationship; a new group or DM, and a message request accepted, rejected or blocked, which the chat list hears; the login that the login loader waits for; a contest joined in React, which the chat window shows; the chat a window closes on, with how it closed; the chat to keep (ChatRetainFeatureUpdate); a React fragment whose progress is to be hidden (o.HideProgressListener). */
enum class EventType {
    TEAM_SWITCH_SUCCESSFUL,
    SCROLLVIEW_SCROLLED_UP,
    SCROLLVIEW_SCROLLED_DOWN,
    SCROLLVIEW_SCROLL_ENDED,
    SCROLLVIEW_SCROLL_STARTED,
    DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED,
    RELATIONSHIP_STATUS_CHANGED,
    NEW_GROUP_OR_DM_CREATED,
    ONE_ON_ONE_REQUEST_MESSAGE_SENT,
    ONE_ON_ONE_REQUEST_ACCEPTED,
    ONE_ON_ONE_REQUEST_REJECTED,
    ONE_TO_ONE_USER_BLOCKED,
    FC_LOGIN_COMPLETED,
    RN_JOIN_PERFORMED,
    CHAT_SELECTED,
    CURRENT_RETAIN_CHAT,
    HIDE_PROGRESS_REACT_FRAGMENT
}
