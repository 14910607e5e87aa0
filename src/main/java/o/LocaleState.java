package o;

import com.app.dream11.localeManager.D11Locale;

import shared.D11LocaleManager;

/** The app's current language as o.ServerMessages reads it: Accessor.current().getLocale(), read from shared.D11LocaleManager on each call. */
public final class LocaleState {
    public static final Accessor ACCESSOR = new Accessor();

    private final D11Locale locale;

    private LocaleState(D11Locale locale) {
        this.locale = locale;
    }

    public D11Locale getLocale() {
        return locale;
    }

    public static final class Accessor {
        private Accessor() {
        }

        public static LocaleState current() {
            return new LocaleState(D11LocaleManager.getInstance().currentLocale());
        }
    }
}
