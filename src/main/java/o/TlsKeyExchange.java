package o;

import java.io.IOException;

/**
 * Extends TlsAuthentication with wrap, which turns a RecordBuffer and bytes into an UnsafeSocket.
 */
public interface TlsKeyExchange extends TlsAuthentication {
    UnsafeSocket wrap(RecordBuffer buffer, byte[] bytes) throws IOException;
}
