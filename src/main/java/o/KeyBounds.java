package o;

/** The key bounds that o/SdkHost answers. */
public interface KeyBounds {
}
