/*
 * Declares a contract for handshake handling and gives no implementation here. It covers listing
 * cipher suites, reading from and writing to streams, sending through an updateFinalState,
 * processing or handling HandshakeData, setting a ProtocolContext, and flushing, finishing or
 * closing. The interface itself does not enforce any order of calls.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HandshakeHandler {

    public short[] getCipherSuites();

    public void writeTo(updateFinalState updateFinalState) throws IOException;

    public void readInput(InputStream input) throws IOException;

    void readFrom(InputStream inputStream) throws IOException;

    public byte[] readBytes() throws IOException;

    public void writeOutput(OutputStream output) throws IOException;

    public void close() throws IOException;

    public void sendHandshake(updateFinalState updateFinalState) throws IOException;

    public void flush() throws IOException;

    public createUnsafe getResult() throws IOException;

    public boolean isReady();

    public void process(HandshakeData data) throws IOException;

    public void finish() throws IOException;

    public void setContext(ProtocolContext context);

    public void handle(HandshakeData data) throws IOException;
}
