package o;

/** The container of the plugger client's dependencies, which o.ClientConfigHolder looks up on every call. */
public final class AppContainer {
    public static AppContainer instance;

    private final ClientDependencies dependencies;

    public AppContainer(ClientDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public ClientDependencies lookup() {
        return dependencies;
    }
}
