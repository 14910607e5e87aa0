/*
 * Immutable pair of an AuthMethod and an optional ByteBuffer payload, exposed as an AuthView whose
 * getIcon returns the method. Equality and hashing cover both fields, and the payload may be null.
 * The method is dereferenced directly in equals and hashCode, so it must be non-null.
 */
package o;

import java.nio.ByteBuffer;
import java.util.Objects;

public class EnhancedAuth implements AuthView {
    private final AuthMethod method;
    private final ByteBuffer data;

    @Override
    public MethodInfo getIcon() {
        return getMethod();
    }

    public EnhancedAuth(AuthMethod method, ByteBuffer data) {
        this.method = method;
        this.data = data;
    }

    public AuthMethod getMethod() {
        return this.method;
    }

    public ByteBuffer getData() {
        return this.data;
    }

    private String describeFields() {
        StringBuilder sb = new StringBuilder();
        sb.append("method=");
        sb.append(this.method);
        // Reports only the count of remaining bytes, never their contents; a null payload adds
        // nothing, giving e.g. "method=X" alone.
        sb.append(this.data == null ? "" : ", data=" + this.data.remaining() + "byte");
        return sb.toString();
    }

    public String toString() {
        return "MqttEnhancedAuth{" + describeFields() + '}';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhancedAuth)) {
            return false;
        }
        EnhancedAuth enhancedAuth = (EnhancedAuth) obj;
        // ByteBuffer.equals compares only the remaining bytes, so the buffers' positions affect
        // whether two instances are equal.
        if (!this.method.equals(enhancedAuth.method) || !Objects.equals(this.data, enhancedAuth.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.method.hashCode() * 31) + Objects.hashCode(this.data);
    }
}
