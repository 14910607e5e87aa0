package o;

/** Base of o.getBiasPercent. */
public interface getRun {
}
