package o;

/** The event that o.EventConsumer accepts. */
public interface fireNewValue {
}
