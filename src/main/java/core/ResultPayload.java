package core;

/** What a ResultHolder holds for GifMediaProvider.handleResult (written from that caller; it calls no member). */
public interface ResultPayload {
}
