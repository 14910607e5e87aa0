package o;

/** Turns a loaded resource of one type into one of another (o.IdentityTransform, o.BitmapDrawableTransform). */
public interface ResourceTransform<Z, R> {
    LoadedResource<R> transform(LoadedResource<Z> resource, TransformOptions options);
}
