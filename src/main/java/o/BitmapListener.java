package o;

/** Listens to a bitmap request (o.BitmapRequestFactory, o.AdapterFileFilter). */
public interface BitmapListener {
}
