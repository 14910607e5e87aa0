package o;

/** Second capability of a PairedCapability (o/PairedCapability); no members. */
public interface SecondaryCapability<T> {
}
