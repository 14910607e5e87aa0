/*
 * Immutable holder for an API key that satisfies ApiKeyProvider. Equality, hashing and the printed
 * form all depend only on the key string.
 */
package common;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConfig implements ApiKeyProvider {
    private final String apiKey;

    public ClientConfig(String str) {
        // A null key throws here, which is why hashCode and equals can use the field without null
        // checks.
        Intrinsics.checkNotNullParameter(str, "apiKey");
        this.apiKey = str;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientConfig)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.apiKey, (Object) ((ClientConfig) obj).apiKey);
    }

    @Override
    public int hashCode() {
        return this.apiKey.hashCode();
    }

    @Override
    public String toString() {
        return "ClientConfig(apiKey=" + this.apiKey + ')';
    }
}
