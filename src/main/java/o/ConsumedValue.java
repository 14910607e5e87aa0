package o;

/** A value handed to an o.ConsumerHost. */
public interface ConsumedValue {
}
