package o;

/** Buffer that TlsKeyExchange.wrap reads (o/TlsKeyExchange). */
public interface RecordBuffer {
}
