package o;

/** A converter made with options (may be null). */
public abstract class BaseConverter<T> extends Converter<T> {
    public BaseConverter(Object options) {
        super(options);
    }
}
