package o;

/** Reports that a response failed validation (o/TrustedWebActivityServiceConnection$*Args): logs a warning. */
public final class ValidationErrors {
    private ValidationErrors() {
    }

    public static void report() {
        android.util.Log.w("ValidationErrors", "invalid response");
    }
}
