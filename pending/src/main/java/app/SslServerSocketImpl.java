/*
 * Server-side SSL socket that keeps one parameter set as a template and gives each accepted
 * connection its own copy. The constructors build the template from the provider's context data,
 * and afterwards every getter and setter reads or changes it while holding the lock on this.
 * accept builds the connection socket from the current flags and a copy of the template, so a
 * change made after an accept reaches only later connections. Supported suites and protocols come
 * from the provider's context data, not from the template.
 */
package app;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;

class SslServerSocketImpl extends SSLServerSocket {
    /**
     * Template parameters; accepted sockets receive copy() of it, never this object itself.
     */
    protected final SslSessionParameters sessionParams;
    /**
     * Passed into each accepted socket at accept time; true by default.
     */
    protected boolean enableSessionCreation = true;
    final protected ProviderContext provider;
    /**
     * Still false when the constructors call createParameters, because field initializers run
     * before the rest of the constructor body; only setUseClientMode changes it afterwards.
     */
    protected boolean useClientMode = false;

    /**
     * Creates an unbound server socket; the other constructors bind through the matching
     * SSLServerSocket constructor, taking a port, then also a backlog, then also a local address.
     */
    protected SslServerSocketImpl(ProviderContext providerContext) throws IOException {
        this.provider = providerContext;
        this.sessionParams = providerContext.getContextData().createParameters(this.useClientMode);
    }

    protected SslServerSocketImpl(ProviderContext providerContext, int i) throws IOException {
        super(i);
        this.provider = providerContext;
        this.sessionParams = providerContext.getContextData().createParameters(this.useClientMode);
    }

    protected SslServerSocketImpl(ProviderContext providerContext, int i, int i2) throws IOException {
        super(i, i2);
        this.provider = providerContext;
        this.sessionParams = providerContext.getContextData().createParameters(this.useClientMode);
    }

    protected SslServerSocketImpl(ProviderContext providerContext, int i, int i2, InetAddress inetAddress) throws IOException {
        super(i, i2, inetAddress);
        this.provider = providerContext;
        this.sessionParams = providerContext.getContextData().createParameters(this.useClientMode);
    }

    @Override
    public Socket accept() throws IOException {
        ServerSideSslSocket socket;
        synchronized (this) {
            // The copy isolates the connection, since later setters on this server socket assign
            // fields of the template only. The two flags are read now, so a later
            // setEnableSessionCreation or setUseClientMode does not affect this socket.
            socket = SslSockets.createAccepted(this.provider, this.enableSessionCreation, this.useClientMode, this.sessionParams.copy());
            // implAccept blocks until a client connects and attaches that connection to the new
            // socket; because the lock is held, every other synchronized method on this server
            // socket waits until then.
            implAccept(socket);
            // Runs only after implAccept returned, so the socket already has its connection; an
            // IOException from implAccept skips this and propagates.
            socket.notifyAccepted();
        }
        return socket;
    }

    @Override
    public boolean getEnableSessionCreation() {
        boolean z;
        synchronized (this) {
            z = this.enableSessionCreation;
        }
        return z;
    }

    @Override
    public String[] getEnabledCipherSuites() {
        String[] enabledCipherSuites;
        synchronized (this) {
            // Receives a clone from the template, so the caller may change the array without
            // affecting later connections.
            enabledCipherSuites = this.sessionParams.getEnabledCipherSuites();
        }
        return enabledCipherSuites;
    }

    @Override
    public String[] getEnabledProtocols() {
        String[] enabledProtocols;
        synchronized (this) {
            enabledProtocols = this.sessionParams.getEnabledProtocols();
        }
        return enabledProtocols;
    }

    @Override
    public boolean getNeedClientAuth() {
        boolean needClientAuth;
        synchronized (this) {
            needClientAuth = this.sessionParams.getNeedClientAuth();
        }
        return needClientAuth;
    }

    @Override
    public SSLParameters getSSLParameters() {
        SSLParameters parameters;
        synchronized (this) {
            parameters = SslParametersBridge.toSslParameters(this.sessionParams);
        }
        return parameters;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites;
        synchronized (this) {
            // Reports what the provider's context supports, independent of what the template has
            // enabled.
            supportedCipherSuites = this.provider.getContextData().getSupportedCipherSuites();
        }
        return supportedCipherSuites;
    }

    @Override
    public String[] getSupportedProtocols() {
        String[] supportedProtocols;
        synchronized (this) {
            supportedProtocols = this.provider.getContextData().getSupportedProtocols();
        }
        return supportedProtocols;
    }

    @Override
    public boolean getUseClientMode() {
        boolean z;
        synchronized (this) {
            z = this.useClientMode;
        }
        return z;
    }

    @Override
    public boolean getWantClientAuth() {
        boolean wantClientAuth;
        synchronized (this) {
            wantClientAuth = this.sessionParams.getWantClientAuth();
        }
        return wantClientAuth;
    }

    @Override
    public void setEnableSessionCreation(boolean z) {
        synchronized (this) {
            // Read only by accept, so it applies to connections accepted after this call.
            this.enableSessionCreation = z;
        }
    }

    @Override
    public void setEnabledCipherSuites(String[] strArr) {
        synchronized (this) {
            // The template keeps what its registry's filterCipherSuites returns for this array,
            // not the array itself.
            this.sessionParams.setEnabledCipherSuites(strArr);
        }
    }

    @Override
    public void setEnabledProtocols(String[] strArr) {
        synchronized (this) {
            // Throws IllegalArgumentException when the registry rejects the array, and the
            // previous protocol list then stays in place.
            this.sessionParams.setEnabledProtocols(strArr);
        }
    }

    @Override
    public void setNeedClientAuth(boolean z) {
        synchronized (this) {
            // Need and want are exclusive in the template: this call also clears want-client-auth,
            // whatever the value.
            this.sessionParams.setNeedClientAuth(z);
        }
    }

    @Override
    public void setSSLParameters(SSLParameters sslParameters) {
        synchronized (this) {
            SslParametersBridge.applySslParameters(this.sessionParams, sslParameters);
        }
    }

    @Override
    public void setUseClientMode(boolean z) {
        synchronized (this) {
            // Only a real change is applied: switching from false to true calls
            // applyClientMode(template, true) once, and a second setUseClientMode(true) does
            // nothing. The template is updated before the flag.
            if (this.useClientMode != z) {
                this.provider.getContextData().applyClientMode(this.sessionParams, z);
                this.useClientMode = z;
            }
        }
    }

    @Override
    public void setWantClientAuth(boolean z) {
        synchronized (this) {
            // Clears need-client-auth; for example setNeedClientAuth(true) followed by
            // setWantClientAuth(true) leaves need false and want true.
            this.sessionParams.setWantClientAuth(z);
        }
    }
}
