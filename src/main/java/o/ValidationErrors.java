package o;

/** Reports that a response failed validation (the o.ResponseValidator subclasses): logs a warning. */
public final class ValidationErrors {
    private ValidationErrors() {
    }

    public static void report() {
        android.util.Log.w("ValidationErrors", "invalid response");
    }
}
