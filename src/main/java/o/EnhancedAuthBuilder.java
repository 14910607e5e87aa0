/*
 * Builds an EnhancedAuth from a required non-null method; nothing in this class assigns data, so
 * createMatch passes a null payload.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public class EnhancedAuthBuilder {
    private final AuthMethod method;
    private ByteBuffer data;

    public EnhancedAuthBuilder(AuthMethod method) {
        Intrinsics.checkNotNullParameter(method, "Method");
        this.method = method;
    }

    public EnhancedAuth createMatch() {
        return new EnhancedAuth(this.method, this.data);
    }
}
