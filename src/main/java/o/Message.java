package o;

/** A message that o/SdkHost's subscribers receive. */
public interface Message<T> {
}
