package common;

/** Requests waiting for an answer; common.IgnoringCallback is made for one. */
public final class PendingRequests {
    private PendingRequests() {
    }

    public interface Request {
    }
}
