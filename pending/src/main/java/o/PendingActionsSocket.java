/*
 * SSL socket subclass that exposes the standard SSLSocket handshake application-protocol selector.
 * Reads and writes both translate, through ProtocolSelectorAdapter, to and from the selector held
 * in the inherited sslParameters.
 */
package o;

import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.function.BiFunction;

import javax.net.ssl.SSLSocket;

class PendingActionsSocket extends SocketBase
{
    protected PendingActionsSocket(SslContextImpl sessionContext, Socket socket, String host, boolean autoClose)
        throws IOException
    {
        super(sessionContext, socket, host, autoClose);
    }

    @Override
    public BiFunction<SSLSocket, List<String>, String> getHandshakeApplicationProtocolSelector()
    {
        // Both the getter and the setter lock on this socket, so a read never interleaves with a
        // concurrent replacement of the selector in sslParameters.
        synchronized (this)
        {
            return ProtocolSelectorAdapter.toSelector(sslParameters.getProtocolSelector());
        }
    }

    @Override
    public void setHandshakeApplicationProtocolSelector(BiFunction<SSLSocket, List<String>, String> selector)
    {
        synchronized (this)
        {
            sslParameters.setProtocolSelector(ProtocolSelectorAdapter.fromSelector(selector));
        }
    }

}
