/*
 * Abstract base whose subclasses supply a Throwable through the protected getError.
 */
package core;

public abstract class ErrorSource {
    protected abstract Throwable getError();

    protected ErrorSource() {
    }
}
