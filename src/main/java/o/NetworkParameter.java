package o;

/** What NetworkModule.provideWindowTitle is given second (o.NetworkModuleFactory); no member is read. */
public interface NetworkParameter {
}
