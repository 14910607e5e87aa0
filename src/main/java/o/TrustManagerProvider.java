package o;

/** What the plugger NetworkModule's provideApiSettings is given lazily (o.ApiSettingsFactory); no member is read. */
public interface TrustManagerProvider {
}
