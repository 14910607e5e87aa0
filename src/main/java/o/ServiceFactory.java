/*
 * Dagger factory that builds an AuthComponent from seven injected providers. get resolves every
 * provider at call time, in constructor order, and passes the values to provideInstance, which
 * calls the AuthComponent constructor. Nothing is cached here, so each get call builds a new
 * AuthComponent from whatever the providers return at that moment. The static create and
 * provideInstance methods let generated code build the factory, or the instance itself, without
 * going through get.
 */
package o;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import javax.inject.Provider;

/*
    ServiceFactory gets injected parameters and initializes {@link AuthComponent} with bundled parameters
  */
public final class ServiceFactory implements Factory<AuthComponent> {
    /**
     * Each provider is kept unresolved, so dependencies are looked up only when get runs and not
     * when the factory is built.
     */
    private final Provider<FirebaseApp> firebaseAppProvider;
    private final Provider<Holder<Storage>> tokenStorageHolderProvider;
    private final Provider<Validator> validatorProvider;
    private final Provider<Holder<Logger>> loggerHolderProvider;
    private final Provider<Encryptor> encryptorProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<AuthManager> authManagerProvider;

    public ServiceFactory(
            Provider<FirebaseApp> firebaseAppProvider,
            Provider<Holder<Storage>> tokenStorageHolderProvider,
            Provider<Validator> validatorProvider,
            Provider<Holder<Logger>> loggerHolderProvider,
            Provider<Encryptor> encryptorProvider,
            Provider<Session> sessionProvider,
            Provider<AuthManager> authManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.tokenStorageHolderProvider = tokenStorageHolderProvider;
        this.validatorProvider = validatorProvider;
        this.loggerHolderProvider = loggerHolderProvider;
        this.encryptorProvider = encryptorProvider;
        this.sessionProvider = sessionProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AuthComponent get() {
        // Providers are resolved in argument order, so any creation side effects run in that
        // sequence. A provider that throws stops the later ones from being called, and no
        // AuthComponent is built.
        return provideInstance(
                firebaseAppProvider.get(),
                tokenStorageHolderProvider.get(),
                validatorProvider.get(),
                loggerHolderProvider.get(),
                encryptorProvider.get(),
                sessionProvider.get(),
                authManagerProvider.get());
    }

    public static ServiceFactory create(
            Provider<FirebaseApp> firebaseAppProvider,
            Provider<Holder<Storage>> tokenStorageHolderProvider,
            Provider<Validator> validatorProvider,
            Provider<Holder<Logger>> loggerHolderProvider,
            Provider<Encryptor> encryptorProvider,
            Provider<Session> sessionProvider,
            Provider<AuthManager> authManagerProvider) {
        // Takes the providers as given, with no null checks; a null provider fails only when get
        // calls it.
        return new ServiceFactory(firebaseAppProvider, tokenStorageHolderProvider, validatorProvider, loggerHolderProvider, encryptorProvider, sessionProvider, authManagerProvider);
    }
    /**
     * Unlike get, takes values that are already resolved, so a caller that holds the dependencies
     * can build an AuthComponent without providers; nothing is null-checked.
     */
    public static AuthComponent provideInstance(FirebaseApp firebaseApp, Holder<Storage> tokenStorageHolder, Validator validator, Holder<Logger> loggerHolder, Encryptor encryptor, Session session, AuthManager authManager) {
        return new AuthComponent(firebaseApp, tokenStorageHolder, validator, loggerHolder, encryptor, session, authManager);
    }

}
