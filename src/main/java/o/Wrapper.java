package o;

/** Holds one value (o.FileWrapper holds a File). */
public class Wrapper<T> {
    protected final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
