package o;

/** A loaded resource: its value, its class, its size in bytes, and freeing it (o.getBinder). */
public interface isImageFile<T> {
    Object values();

    Class<T> InstrumentAction();

    int valueOf();

    void ah$a();
}
