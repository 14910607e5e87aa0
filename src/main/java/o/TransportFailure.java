package o;

/** What o.TransportRegistry takes (no members are called). */
public interface TransportFailure {
}
