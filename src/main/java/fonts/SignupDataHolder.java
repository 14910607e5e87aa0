package fonts;

import android.app.Activity;

/**
 * Sign-up state that follows the visible activity: told when one resumes, pauses or stops.
 */
public interface SignupDataHolder {
    void onResumed(Activity activity);

    void onPaused(Activity activity);

    void onStopped(Activity activity);

    EventManager getEventManager();

    /** The signed-in user. */
    default UserSession getCurrentUser() {
        return UserSession.INSTANCE;
    }

    /** The signed-in user's session (id, team name, app version). */
    default UserSession getAuthSession() {
        return UserSession.INSTANCE;
    }

    /** The user's feature rules. */
    default UserFeature getUserFeature() {
        return UserFeature.INSTANCE;
    }
}
