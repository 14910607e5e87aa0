package o;

/** The app's language settings as o.EncryptedPreferenceStore keeps them (written from its overrides). */
public interface LanguageSettings {
    void setUserLanguage(String language);

    String getAppLanguage();

    String getUserLanguage();

    boolean isLanguageChanged();
}
