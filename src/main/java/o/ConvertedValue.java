package o;

/** Result of ValueConverter.convert (o/ValueConverter); no caller reads a member. */
public interface ConvertedValue {
}
