package app;

/** Gives the app instance's id, which app.AppMetadata keeps as its token. */
public interface InstanceIdProvider {
    String getInstanceId();
}
