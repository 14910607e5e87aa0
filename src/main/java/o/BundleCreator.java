package o;

/** The creator that an o.CreatorBundle keeps. */
public interface BundleCreator {
}
