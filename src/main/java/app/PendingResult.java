package app;

import com.facebook.react.bridge.Promise;

/**
 * One key's entry of app.PendingResults (written from its calls): the promise waiting for the key's value and the value
 * as JSON, "" while none has come.
 */
public final class PendingResult {
    private Promise promise;
    private String value;

    public PendingResult(Promise promise, String value) {
        this.promise = promise;
        this.value = value;
    }

    /** The defaults' form: bit 1 leaves the promise null, bit 2 the value "". */
    public PendingResult(Promise promise, String value, int defaults) {
        this((defaults & 1) != 0 ? null : promise, (defaults & 2) != 0 ? "" : value);
    }

    public Promise getPromise() {
        return promise;
    }

    public void setPromise(Promise promise) {
        this.promise = promise;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
