package o;

/** Result of TlsKeyExchange.wrap (o/TlsKeyExchange). */
public interface UnsafeSocket {
}
