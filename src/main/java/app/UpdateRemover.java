package app;

/** A dependency of app.CurrentLocationService, as app.CurrentLocationServiceFactory provides it (only passed on). */
public interface UpdateRemover {
}
