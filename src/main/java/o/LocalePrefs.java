package o;

/** The stored language settings that o.LocaleManager reads and writes. */
public interface LocalePrefs {
    String getSavedLanguage();

    String getSelectedLanguage();

    void setLanguage(String langKey);

    boolean isAutoDetectEnabled();
}
