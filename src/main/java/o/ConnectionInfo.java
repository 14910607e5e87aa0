/*
 * Immutable connection settings holding user, password, scheme and port, with value equality. Two
 * instances are equal only when all four fields match, and hashCode combines the same four fields.
 */
package o;

public class ConnectionInfo {
    private final String password;
    private final int port;
    private final String scheme;
    private final String user;

    static {
        new ConnectionInfo("", "", "mqtt", 10000);
    }

    ConnectionInfo(String user, String password, String scheme, int port) {
        this.user = user;
        this.password = password;
        this.scheme = scheme;
        this.port = port;
    }

    public String user() {
        return this.user;
    }

    public String password() {
        return this.password;
    }

    public String scheme() {
        return this.scheme;
    }

    public int port() {
        return this.port;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo other = (ConnectionInfo) obj;
        // The three strings are compared with equals and the port by value, so instances built
        // separately with the same values compare equal.
        if (this.user.equals(other.user) && this.password.equals(other.password) && this.scheme.equals(other.scheme) && this.port == other.port) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, so equal instances produce equal hashes.
        return (((((this.user.hashCode() * 31) + this.password.hashCode()) * 31) + this.scheme.hashCode()) * 31) + this.port;
    }
}
