package app;

/** Opens a link in the app (what app.LinkNavigator hands its links to). */
public interface LinkHandler {
    void handle(String link);
}
