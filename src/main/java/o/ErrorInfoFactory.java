package o;

/** Makes the ErrorInfo that a presenter posts for an error it has only as text. */
public final class ErrorInfoFactory {

    private ErrorInfoFactory() {
    }

    public static ErrorInfo createErrorResult(String error) {
        return new ErrorInfo(null, error, null, null, null);
    }
}
