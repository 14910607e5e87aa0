package core;

/** Holds a result of T handed to GifMediaProvider.handleResult (written from that caller; it calls no member). */
public interface ResultHolder<T> {
}
