package core;

import com.app.dream11.core.factory.ServiceFactory;

import fonts.PreferenceStore;

/** The signed-in user's profile values that the app keeps in its settings. */
public class UserProfileStore {
    private final PreferenceStore preferences = ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences();

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    public boolean getAppInboxFlag() {
        return preferences.getBoolean("app_inbox_flag", false);
    }
}
