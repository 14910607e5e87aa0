/*
 * Creates a fresh BitmapRequest on every build call, passing each argument through unchanged and
 * in the same order; it keeps no state of its own.
 */
package o;

import java.util.Map;

class BitmapRequestFactory {

  BitmapRequest build(Object obj, BitmapCacheKey signature, int width, int height,
      Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass,
      Class<?> transcodeClass, BitmapListener requestListener) {
    return new BitmapRequest(obj, signature, width, height, transformations, resourceClass, transcodeClass,
        requestListener);
  }
}
