package o;

/** Supertype of onServiceDisconnected (o/onServiceDisconnected); no members. */
public interface onExtrasChanged<A, B> {
}
