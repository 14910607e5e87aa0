package o;

import com.google.firebase.FirebaseApp;

/** The auth component that o.ServiceFactory builds from its seven parts (written from that one call). */
public final class AuthComponent {
    private final FirebaseApp firebaseApp;
    private final Holder<Storage> tokenStorageHolder;
    private final Validator validator;
    private final Holder<Logger> loggerHolder;
    private final Encryptor encryptor;
    private final Session session;
    private final AuthManager authManager;

    public AuthComponent(FirebaseApp firebaseApp, Holder<Storage> tokenStorageHolder, Validator validator, Holder<Logger> loggerHolder, Encryptor encryptor, Session session, AuthManager authManager) {
        this.firebaseApp = firebaseApp;
        this.tokenStorageHolder = tokenStorageHolder;
        this.validator = validator;
        this.loggerHolder = loggerHolder;
        this.encryptor = encryptor;
        this.session = session;
        this.authManager = authManager;
    }
}
