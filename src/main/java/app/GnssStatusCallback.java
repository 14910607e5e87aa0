package app;

/**
 * The GNSS status callback app/GnssStatusCallbackFactory makes (written from it: a new one per provide, made with no
 * arguments; app/CurrentLocationServiceFactory passes it on; no member of it is called).
 */
public final class GnssStatusCallback {
}
