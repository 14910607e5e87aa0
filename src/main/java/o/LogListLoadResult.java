package o;

/** Result of loading the certificate-transparency log list (o/LogListTooLargeError). */
public abstract class LogListLoadResult {
    /** Loading failed. */
    public abstract static class Failure extends LogListLoadResult {
    }
}
