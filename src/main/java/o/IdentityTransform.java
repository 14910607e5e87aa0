/*
 * Transform that returns its input resource unchanged, served from a single shared instance.
 */
package o;

public class IdentityTransform<Z> implements ResourceTransform<Z, Z> {

    private static final IdentityTransform<?> INSTANCE = new IdentityTransform<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTransform<Z, Z> instance() {
        // The cast fits any Z, because transform only returns its argument as is.
        return (ResourceTransform<Z, Z>) INSTANCE;
    }

    @Override
    public LoadedResource<Z> transform(final LoadedResource<Z> resource, final TransformOptions options) {
        return resource;
    }
}
