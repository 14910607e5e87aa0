package o;

/** What NetworkModule.provideWindowTitle is given first (o.NetworkModuleFactory); no member is read. */
public interface NetworkDependency {
}
