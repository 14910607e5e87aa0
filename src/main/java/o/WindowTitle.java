package o;

/** What NetworkModule.provideWindowTitle makes (o.NetworkModuleFactory): it holds the two values it is given. */
public final class WindowTitle {
    private final NetworkDependency models;
    private final NetworkParameter parameter;

    public WindowTitle(NetworkDependency models, NetworkParameter parameter) {
        this.models = models;
        this.parameter = parameter;
    }
}
