/*
 * Reads connection settings from a string-keyed map into immutable fields. Missing entries get
 * defaults: an empty username, empty password bytes, a keep-alive of 60 and cleanSession false.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import kotlin.text.Charsets;
import java.util.HashMap;

public final class ConnectOptions {
    private final boolean cleanSession;
    private final int keepAlive;
    private final byte[] password;
    private final String username;

    public final String getUsername() {
        return this.username;
    }

    public final byte[] getPassword() {
        return this.password;
    }

    public final int getKeepAlive() {
        return this.keepAlive;
    }

    public final boolean isCleanSession() {
        return this.cleanSession;
    }

    public ConnectOptions(HashMap<String, Serializable> hashMap) {
        // A null map throws here before any key is read.
        Intrinsics.checkNotNullParameter(hashMap, "options");
        // Each entry is cast to its expected type, so a present value of another type throws
        // ClassCastException; for example keepAlive stored as a Long.
        String it = (String) hashMap.get("username");
        this.username = it == null ? "" : it;
        String it2 = (String) hashMap.get("password");
        // The password string is encoded with the charset in Charsets.UTF_8. A missing
        // password becomes an empty byte array.
        byte[] bytes = (it2 != null ? it2 : "").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        this.password = bytes;
        Integer it4 = (Integer) hashMap.get("keepAlive");
        // The value is not range-checked: 0 or a negative keep-alive is kept as given.
        this.keepAlive = it4 != null ? it4.intValue() : 60;
        Boolean it5 = (Boolean) hashMap.get("cleanSession");
        this.cleanSession = it5 != null ? it5.booleanValue() : false;
    }
}
