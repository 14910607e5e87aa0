package com.app.dream11.dream11;

/**
 * The app's constant names: the values a tracker service answers to, and the user actions that move the user's
 * analytics segment.
 */
public final class AppConstants {
    private AppConstants() {
    }

    public enum EventKeys {
        ID,
        CHANNEL_NAME,
        START_TIME,
        CT_PUSH_PROFILE
    }

    public enum EVENT_TRIGGER {
        team_create,
        paid_league
    }
}
