package app;

/** What app.KeyframeSource.getBounds gives (written from it: no member of it is called). */
public interface KeyframeBounds {
}
