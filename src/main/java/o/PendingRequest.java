package o;

/** The request that an o.RequestExecutor gives back, typed to its response class (no members are called). */
public interface PendingRequest<T> {
}
