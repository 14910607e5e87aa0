package o;

/** Takes a result. */
public interface ResultListener<TResult> {
    void onResult(TResult result);
}
