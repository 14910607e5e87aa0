package o;

/** Converts a JSON value to T (o.ConverterAdapter). */
public abstract class Converter<T> {
    protected final Object options;

    protected Converter(Object options) {
        this.options = options;
    }

    public abstract T convert(Object jsonValue);
}
