/*
 * Holds a process-wide LocaleProvider that maps saved and selected language keys from LocalePrefs
 * to D11Locale values and applies them to Android contexts. Companion.init or getInstance(prefs)
 * must create the instance before the no-argument getInstance() is used. The enabled flag, false
 * until setEnabled(true), gates every saved or selected lookup, which otherwise falls back to
 * English. Applying a new locale changes the process default locale and emits a React event, and
 * disabling languages emits another.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.app.dream11.localeManager.D11Locale;
import com.facebook.react.bridge.ReactContext;

import common.RNEvent;
import common.ReactEventEmitter;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Locale;

public final class LocaleManager implements LocaleProvider {
    /**
     * Created on class load; its byte argument only selects the public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    private final LocalePrefs localePrefs;

    private boolean enabled;

    /*singleton instance*/
    private static LocaleProvider instance;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static void init(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            LocaleManager.setInstance(new LocaleManager(localePrefs, (byte) 0));
        }

        public static LocaleProvider getInstance(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            // Creates the instance on first use; later calls ignore the argument and return the
            // existing one.
            if (LocaleManager.getInstance() == null) {
                init(localePrefs);
            }
            LocaleProvider state = LocaleManager.getInstance();
            if (state == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                return null;
            }
            return state;
        }

        public static LocaleProvider getInstance() {
            try {
                if (LocaleManager.getInstance() == null) {
                    // The checked Exception is rethrown through sneakyThrow, so callers receive it
                    // even though the method declares no throws clause.
                    throw new Exception("LocaleManager.init call is missing!");
                }
                LocaleProvider state = LocaleManager.getInstance();
                if (state == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                    return null;
                }
                return state;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so any Throwable propagates unchanged; the declared
            // return type lets callers write throw at the call site.
            throw (T) thrown;
        }
    }

    private LocaleManager(LocalePrefs localePrefs) {
        this.localePrefs = localePrefs;
    }

    public LocaleManager(LocalePrefs localePrefs, byte marker) {
        this(localePrefs);
    }

    public static final LocaleProvider getInstance() {
        return instance;
    }

    public static final void setInstance(LocaleProvider instance2) {
        instance = instance2;
    }

    public static final LocaleProvider requireInstance() {
        return Companion.getInstance();
    }

    public static final LocaleProvider getInstance(LocalePrefs localePrefs) {
        return Companion.getInstance(localePrefs);
    }

    public static final void init(LocalePrefs localePrefs) {
        Companion.init(localePrefs);
    }

    /**
     * Applies the saved locale, or English when it can't be used, to the [c] context which can be used to
     * create Resources and other platform resources localized by default.
     *
     * @param c Context to apply the selected locale on.
     *@return A potentially new context with the selected locale or the same context
     * */
    @Override public Context getLocalizedContext(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Unlike the resolve methods, unknown keys are not mapped to null here; valueOf's result
        // is applied directly if shouldApply accepts it.
        D11Locale loc = D11Locale.Companion.valueOf(this.localePrefs.getSavedLanguage());
        if (shouldApply(loc)) {
            return applyLocale(c, loc);
        } else {
            return applyLocale(c, D11Locale.ENGLISH);
        }

    }

    private boolean shouldApply(D11Locale d11Locale) {
        // Both the manager-wide flag and the locale's own flag must be set, so a locale turned off
        // through disableLanguages falls back to English.
        return enabled && d11Locale.isEnabled();
    }

    @Override public D11Locale getDefaultLocale() {
        return resolveSavedLocale(D11Locale.ENGLISH);
    }

    @Override public D11Locale resolveSavedLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        // When disabled the default argument is ignored and English returned; when enabled an
        // unknown saved key yields defaultLang.
        if (enabled) {
            D11Locale locale = LocaleManager.findLocale(localePrefs.getSavedLanguage());
            return locale == null ? defaultLang : locale;
        }

        return D11Locale.ENGLISH;
    }

    @Override public D11Locale resolveSelectedLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        if (enabled) {
            D11Locale locale = LocaleManager.findLocale(localePrefs.getSelectedLanguage());
            return locale == null ? defaultLang : locale;
        }

        return D11Locale.ENGLISH;
    }

    @Override public void setLanguage(String userLang) {
        Intrinsics.checkNotNullParameter(userLang, "userLang");
        LocalePrefs localePrefs = this.localePrefs;
        D11Locale locale = LocaleManager.findLocale(userLang);
        String langKey;
        // An unknown key, or a locale without a key, stores the currently resolved saved locale's
        // key, which is English when the manager is disabled or nothing usable is saved.
        if (locale == null || (langKey = locale.getLangKey()) == null) {
            langKey = getDefaultLocale().getLangKey();
        }
        localePrefs.setLanguage(langKey);

    }

    @Override public boolean isEnabled() {
        // Reports the prefs' auto-detect setting, not the enabled field that setEnabled writes.
        return localePrefs.isAutoDetectEnabled();
    }

    @Override public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override public void disableLanguages(Context context, List<String> languages) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languages, "languages");
        Iterable iterable = languages;
        boolean languageChanged = false;

        // Only locales still enabled count as a change, and if any did, the event carries the full
        // input list rather than just those.
        for (Object language : iterable) {
            D11Locale locale = D11Locale.Companion.valueOf((String) language);
            if (locale.isEnabled()) {
                languageChanged = true;
                locale.disableLocale();
            }
        }

        if (languageChanged) {
            saveDisabledLanguages(context, languages);
        }
    }

    @Override public String getDefaultLanguageKey() {
        return getDefaultLocale().getAndroidLangKey();
    }

    private static D11Locale findLocale(String str) {
        D11Locale locale = D11Locale.Companion.valueOf(str);
        // Turns the UNKNOWN value into null so each caller can apply its own fallback.
        return locale == D11Locale.UNKNOWN ? null : locale;
    }

    private Context applyLocale(Context context, D11Locale d11Locale) {
        Locale locale = new Locale(d11Locale.getAndroidLangKey());
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "config");
        Locale currentLocale = LocaleManager.currentLocale(configuration);
        // Returning early when the language already matches skips the default-locale change and
        // the language event.
        if (Intrinsics.areEqual(currentLocale, locale)) {
            return context;
        } else {
            // From API 24 the locale list is replaced with a single entry; earlier versions set
            // the single-locale field.
            if (LocaleManager.isAndroidNougatOrLater()) {
                LocaleList localeList = new LocaleList(new Locale[]{locale});
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                Locale.setDefault(locale);
                configuration.setLocale(locale);
            }

            // Emits onLanguageChange to the React side with the locale's own key, not the Android
            // key used above.
            LocaleManager.saveLanguage(context, d11Locale.getLangKey());
            Context context2;
            // From API 25 a new context carries the configuration; below that the existing
            // resources are updated in place and the same context returned.
            if (Build.VERSION.SDK_INT >= 25) {
                context2 = context.createConfigurationContext(configuration);
                Intrinsics.checkNotNullExpressionValue(context2, "{\n            context.cr…Context(config)\n        }");
                return context2;
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return context;
            }

        }
    }

    private static boolean isAndroidNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    private static Locale currentLocale(Configuration configuration) {
        if (LocaleManager.isAndroidNougatOrLater()) {
            // Only the first, preferred locale is compared.
            Locale locale = configuration.getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "{\n        config.locales[0]\n    }");
            return locale;
        } else {
            Locale locale2 = configuration.locale;
            Intrinsics.checkNotNullExpressionValue(locale2, "{\n        config.locale\n    }");
            return locale2;
        }

    }

    private static void saveLanguage(Context context, String str) {
        ReactContext reactContext = ReactContextHolder.getReactContext(context);
        RNEvent.Params.Data mapProvider = new RNEvent.Params.Data(
                MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("language", str)}));
        ReactEventEmitter.emit(reactContext, "onLanguageChange", (RNEvent.Params) mapProvider, false);
    }

    private static void saveDisabledLanguages(Context context, List<String> list) {
        ReactContext reactContext = ReactContextHolder.getReactContext(context);
        RNEvent.Params.Data mapProvider = new RNEvent.Params.Data(
                MapsKt.mapOf(new kotlin.Pair[]{TuplesKt.to("disabledLanguages", JsonUtils.toJson(list))}));
        ReactEventEmitter.emit(reactContext, "DISABLE_APP_LANGUAGES", (RNEvent.Params) mapProvider, false);
    }
}
