package o;

/** Converts a JSON value to T (o.ConverterAdapter); made with options (may be null). */
public abstract class BaseConverter<T> {
    protected final Object options;

    public BaseConverter(Object options) {
        this.options = options;
    }

    public abstract T convert(Object jsonValue);
}
