package o;

/** Receives whether a store operation succeeded, with the value read or written or the failure's message. */
public interface StoreCallback {
    void onResult(boolean success, String value);
}
