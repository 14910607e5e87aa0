package o;

/** Subscriber of the messages that o/SdkHost.subscribe takes. */
public interface Subscriber<T> {
}
