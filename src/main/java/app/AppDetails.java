package app;

/** The app's details as app.ConsentState reads them: a manager that may have a storage of entries. */
public final class AppDetails {
    private AppDetails() {
    }

    /** Gives the details' storage, where there is one. */
    public interface Manager {
        boolean hasStorage();

        Storage getStorage();
    }

    /** Stored entries by key; null where none is stored. */
    public interface Storage {
        StoredEntry get(String key);
    }
}
