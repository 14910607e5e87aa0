package o;

/** Base of o.KeyProvider. */
public interface CryptoProvider {
}
