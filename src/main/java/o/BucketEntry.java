package o;

/** An entry of the buckets that o/SdkHost.getBucket keys by name. */
public interface BucketEntry {
}
