package common;

/**
 * Marker interface with a type parameter R and no members.
 */
public interface ScreenDelta<R> {}
