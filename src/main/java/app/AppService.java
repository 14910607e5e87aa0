package app;

/** The app's feature switches as SendbirdInitializer reads them (written from its one call). */
public interface AppService {
    boolean isEnabled(String name);
}
