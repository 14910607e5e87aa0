package o;

/** The "errorCode" value of the chat events of package o, written from their calls. */
public final class ErrorCode {
    private final int value;

    public ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int getCode() {
        return this.value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorCode && this.value == ((ErrorCode) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
