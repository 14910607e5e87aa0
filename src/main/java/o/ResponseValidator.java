package o;

/** Validator of one response value: holds the error message to report when isValid fails (its subclasses, o.ExactListSizeValidator, o.MaxValueValidator ...). */
public abstract class ResponseValidator<T> {
    private final String errorMsg;

    protected ResponseValidator(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public abstract boolean isValid();
}
