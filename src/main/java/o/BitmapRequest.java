/*
 * Value type whose equals and hashCode treat two requests as one when they share the model,
 * signature, width, height, transformations map and both classes, so a request can serve as a map
 * key. The listener travels with the request but plays no part in either method.
 */
package o;

import java.util.Map;

/** A bitmap request: the model, its signature, the size, the transformations and the classes asked for; equal
 * requests are the same request. */
public class BitmapRequest {
    private final Object model;
    private final BitmapCacheKey signature;
    private final int width;
    private final int height;
    private final Map<Class<?>, Transformation<?>> transformations;
    private final Class<?> resourceClass;
    private final Class<?> transcodeClass;
    /**
     * Left out of equals and hashCode, so requests that differ only in their listener are equal.
     */
    private final BitmapListener listener;

    public BitmapRequest(Object model, BitmapCacheKey signature, int width, int height,
            Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass,
            BitmapListener listener) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformations = transformations;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapRequest)) {
            return false;
        }
        BitmapRequest other = (BitmapRequest) o;
        // Checks the same fields that hashCode mixes, which keeps equal requests on equal hashes.
        // Width and height compare as plain ints.
        return model.equals(other.model) && signature.equals(other.signature) && width == other.width
                && height == other.height && transformations.equals(other.transformations)
                && resourceClass.equals(other.resourceClass) && transcodeClass.equals(other.transcodeClass);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain with int wraparound. For example, if every object part hashes
        // to 0, width 2 and height 3 give 2, then 65, then 2015, 62465 and finally 1936415.
        int hash = model.hashCode();
        hash = 31 * hash + signature.hashCode();
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + transformations.hashCode();
        hash = 31 * hash + resourceClass.hashCode();
        return 31 * hash + transcodeClass.hashCode();
    }
}
