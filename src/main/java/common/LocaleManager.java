/*
 * Declares how the app's locale is read, set, updated and applied to a Context, along with
 * supported languages, the language code and a changed flag.
 */
package common;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/**
 * Manages localization.
 */
public interface LocaleManager {

  void setSupportedLanguages(Context context, List<String> languages);

  D11Locale getLocale();

  D11Locale setLocale(D11Locale newLocale);

  D11Locale updateLocale(D11Locale newLocale);

  String getLanguageCode();

  void setLanguageCode(String languageCode);

  Context wrap(Context context);

  void setLocaleChanged(boolean localeChanged);

  boolean isLocaleSet();
}
