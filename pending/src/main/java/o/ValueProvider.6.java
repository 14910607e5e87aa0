/*
 * Factory whose get delegates through getValue to the static provideValue, which calls the
 * module's provideAuthProvider on every call and passes the result through
 * ProvidesChecks.requireProvided; nothing is cached here.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

public final class ValueProvider implements ObjectFactory {
    private final AuthProviderModule module;

    @Override
    public Object get() {
        return getValue();
    }

    public ValueProvider(AuthProviderModule authProviderModule) {
        this.module = authProviderModule;
    }

    public AuthProvider getValue() {
        return provideValue(this.module);
    }

    public static ValueProvider create(AuthProviderModule authProviderModule) {
        return new ValueProvider(authProviderModule);
    }

    public static AuthProvider provideValue(AuthProviderModule authProviderModule) {
        return ProvidesChecks.requireProvided(authProviderModule.provideAuthProvider());
    }
}
