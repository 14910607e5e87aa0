/*
 * Singleton serializer that moves double values through a ValueEncoder and ValueDecoder and
 * reports a primitive descriptor named kotlin.Double. The instance methods delegate to the static
 * writeDouble and readDouble, which null-check their argument before calling the encoder or
 * decoder.
 */
package o;

public final class DoubleValueSerializer implements ValueSerializer {
  public static final DoubleValueSerializer INSTANCE = new DoubleValueSerializer();
  private static final TypeDescriptor descriptor;

  private DoubleValueSerializer() {
  }

  @Override
  public Object deserialize(ValueDecoder decoder) {
    return readDouble(decoder);
  }

  @Override
  public void serialize(ValueEncoder encoder, Object value) {
    // Any Number is accepted and converted through doubleValue, so an Integer 3 is written as 3.0;
    // a value that is not a Number throws ClassCastException.
    writeDouble(encoder, ((Number)value).doubleValue());
  }

  @Override
  public TypeDescriptor getDescriptor() {
    return descriptor;
  }

  public static void writeDouble(ValueEncoder encoder, double value) {
    NullChecks.checkParameter(encoder, "encoder");
    encoder.encodeDouble(value);
  }

  public static Double readDouble(ValueDecoder decoder) {
    NullChecks.checkParameter(decoder, "decoder");
    return decoder.decodeDouble();
  }

  static {
    descriptor = (TypeDescriptor)(new PrimitiveDescriptor("kotlin.Double", (ValueKind)ValueKind.DoubleKind.INSTANCE));
  }
}
