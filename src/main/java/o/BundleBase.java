package o;

/** Base of o.CreatorBundle; keeps the source it was made with (may be null). */
class BundleBase {
    protected final Object source;

    protected BundleBase(Object source) {
        this.source = source;
    }
}
