package o;

/** Taken, and ignored, by the observers and listeners that drop what they get (o.NoOpDividerObserver, o.NoOpValueListener). */
public final class VerticalDivider {
}
