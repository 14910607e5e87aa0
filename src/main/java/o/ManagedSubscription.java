package o;

/** A subscription that o.TransportRegistry delivers to and answers for (no members are called). */
public class ManagedSubscription {
}
