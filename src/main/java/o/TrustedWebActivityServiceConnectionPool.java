package o;

/** Validator of one response value: holds the error message to report when isValid fails (o/TrustedWebActivityServiceConnection$*Args). */
public abstract class TrustedWebActivityServiceConnectionPool<T> {
    private final String errorMsg;

    protected TrustedWebActivityServiceConnectionPool(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public abstract boolean isValid();
}
