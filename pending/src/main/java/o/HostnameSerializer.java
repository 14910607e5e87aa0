/*
 * Adapts Hostname values to the value-serialization interface as a primitive text type. Decoding
 * reads one string and wraps it in a Hostname. Encoding checks both arguments and then always
 * throws, so this serializer only reads.
 */
package o;

import com.appmattus.certificatetransparency.internal.loglist.model.v2.Hostname;

public final class HostnameSerializer implements ValueSerializer {
    private final TypeDescriptor descriptor;

    public HostnameSerializer() {
        // The descriptor is built once per instance as a primitive named "Hostname" of text kind,
        // and getDescriptor returns that same object on every call.
        this.descriptor = TypeDescriptors.primitive("Hostname", (ValueKind) ValueKind.Text.INSTANCE);
    }

    @Override // core.ValueSerializer
    public TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // core.ValueSerializer
    public Object deserialize(ValueDecoder decoder) {
        return deserializeHostname(decoder);
    }

    @Override // core.ValueSerializer
    public void serialize(ValueEncoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not a Hostname.
        serializeHostname(encoder, (Hostname) obj);
    }

    public static Hostname deserializeHostname(ValueDecoder decoder) {
        ArgumentChecks.checkNotNullParameter(decoder, "decoder");
        return new Hostname(decoder.decodeString());
    }

    public static Void serializeHostname(ValueEncoder encoder, Hostname value) {
        ArgumentChecks.checkNotNullParameter(encoder, "encoder");
        ArgumentChecks.checkNotNullParameter(value, "value");
        // This is reached only after both null checks, and the declared Void result is never
        // produced.
        throw new IllegalStateException("Serialization not supported");
    }
}
