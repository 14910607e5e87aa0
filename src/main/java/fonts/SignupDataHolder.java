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

    /** The user's feature rules. */
    default UserFeature getUserFeature() {
        return UserFeature.INSTANCE;
    }
}
