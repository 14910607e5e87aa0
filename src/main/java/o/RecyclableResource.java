package o;

/** A loaded resource: its value, its class, its size in bytes, and freeing it (o.BytesResource). */
public interface RecyclableResource<T> {
    Object get();

    Class<T> getResourceClass();

    int getSize();

    void recycle();
}
