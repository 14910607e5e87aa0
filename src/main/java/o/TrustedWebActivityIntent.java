package o;

/** Target of a request, generic in its result (o/SerializedFuture). */
public interface TrustedWebActivityIntent<R> {
}
