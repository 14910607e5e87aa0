/*
 * Groups the app's language operations: locales come from getDefaultLocale or from two resolve
 * methods that each take a default D11Locale, while languages are chosen or turned off by string.
 */
package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/** The app's locale, as o.LocaleManager provides it. */
public interface LocaleProvider {
    Context getLocalizedContext(Context c);

    D11Locale getDefaultLocale();

    D11Locale resolveSavedLocale(D11Locale defaultLang);

    D11Locale resolveSelectedLocale(D11Locale defaultLang);

    void setLanguage(String userLang);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void disableLanguages(Context context, List<String> languages);

    String getDefaultLanguageKey();
}
