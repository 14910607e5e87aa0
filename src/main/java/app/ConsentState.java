/*
 * Holds consent settings, starting from the supplied ones. When restoreOnConsentChange is true and
 * storage holds an entry under SETTINGS_KEY, the settings parsed from that entry replace them.
 * Otherwise the supplied settings stay.
 */
package app;

public class ConsentState {
    private ConsentSettings showsDialog;

    public ConsentState(AppDetails.Manager appDetailsManager, boolean restoreOnConsentChange, ConsentSettings consentSettings) {
        this.showsDialog = consentSettings;
        if (restoreOnConsentChange && appDetailsManager.hasStorage()) {
            StoredEntry info = appDetailsManager.getStorage().get(StoredEntry.SETTINGS_KEY);
            if (info != null) {
                ConsentSettings storedSettings = ConsentSettings.parse(info.getValue());
                this.showsDialog = storedSettings;
            }
        }
    }

    public ConsentSettings getShowsDialog() {
        return this.showsDialog;
    }
}
