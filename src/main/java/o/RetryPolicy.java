package o;

/** A request's retry policy; o.ApplicationHolder's network settings name its Behavior. No caller uses a member of either. */
public interface RetryPolicy {
    interface Behavior {
    }
}
