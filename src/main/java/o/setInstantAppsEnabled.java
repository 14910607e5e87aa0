package o;

/** Holds one value (o.FileWrapper holds a File). */
public class setInstantAppsEnabled<T> {
    protected final T value;

    public setInstantAppsEnabled(T value) {
        this.value = value;
    }
}
