/*
 * Static access point that returns the protected getError of any ErrorSource.
 */
package core;

public final class ErrorSourceAccessor {
    public static Throwable getError(ErrorSource errorSource) {
        return errorSource.getError();
    }
}
