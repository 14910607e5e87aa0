package o;

/** First capability of a PairedCapability (o/PairedCapability); no members. */
public interface PrimaryCapability<T> {
}
