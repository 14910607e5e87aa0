/*
 * Combines a sink and a source for one value type. It exposes a Setter that acts as a sink handler
 * and converts V to ConvertedValue.
 */
package o;

public interface Resource<V> extends ValueSink<V>, ValueSource<V> {

    interface Setter<V> extends ValueSource.SinkHandler<V>, Converter<V, ConvertedValue> {
    }

    Setter<V> getSetter();
}
