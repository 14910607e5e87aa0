package o;

/** Status of the certificate-transparency log list (o/LogListLoadFailure). */
public abstract class LogListStatus {
    /** A log list that can't be used. */
    public abstract static class Invalid extends LogListStatus {
    }
}
