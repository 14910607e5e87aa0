package core;

import com.app.dream11.core.factory.ServiceFactory;

/** The app's language, as the user chose it (kept in the app's settings; English until chosen). */
public final class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public Language getCurrentLanguage() {
        return new Language(ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences().getString("app_language", "en"));
    }

    public static final class Language {
        private final String langKey;

        Language(String langKey) {
            this.langKey = langKey;
        }

        public String getLangKey() {
            return langKey;
        }
    }
}
