package o;

/** The response of type T that an o.ActionResponse carries; compared with equals. */
public final class ActionResponseBody<T> {}
