/*
 * Presents a session whose data comes from a DispatchQueue. The constructor keeps the queue and
 * caches its SessionInfo, and the cipher suite, protocol, certificate and id getters read through
 * those two objects, giving 0 or null when the queue is absent. Validity also needs the queue to
 * be present and resumable, and invalidation is passed on to the queue. EMPTY is a shared instance
 * with no context, host or queue, port -1 and empty settings, so its queue-based getters return
 * null or 0.
 */
package o;

import java.util.List;

class SessionImpl extends SessionBase
{
    static final SessionImpl EMPTY;
    /**
     * Captured once from the queue at construction and null when no queue is given; every
     * handler-based getter checks it for null first.
     */
    protected final SessionInfo handler;
    protected final SessionSettings state;
    protected final DispatchQueue dispatchQueue;
    
    SessionImpl(final SessionContext context, final String host, final int port, final DispatchQueue dispatchQueue, final SessionSettings state) {
        super(context, host, port);
        this.dispatchQueue = dispatchQueue;
        SessionInfo handler;
        if (dispatchQueue == null) {
            handler = null;
        }
        else {
            handler = dispatchQueue.getSessionInfo();
        }
        this.handler = handler;
        this.state = state;
    }
    
    @Override
    protected int getCipherSuite() {
        final SessionInfo handler = this.handler;
        int cipherSuite;
        if (handler == null) {
            cipherSuite = 0;
        }
        else {
            cipherSuite = handler.getCipherSuite();
        }
        return cipherSuite;
    }
    
    @Override
    protected ActionBarDrawerToggle$SetIndicatorInfo getProtocol() {
        final SessionInfo handler = this.handler;
        ActionBarDrawerToggle$SetIndicatorInfo protocol;
        if (handler == null) {
            protocol = null;
        }
        else {
            protocol = handler.getProtocolVersion();
        }
        return protocol;
    }
    
    @Override
    protected CertificateData getLocalCertificate() {
        final SessionInfo handler = this.handler;
        CertificateData certificate;
        if (handler == null) {
            certificate = null;
        }
        else {
            certificate = handler.getLocalCertificate();
        }
        return certificate;
    }
    
    @Override
    protected SessionSettings getSettings() {
        return this.state;
    }
    
    @Override
    protected CertificateData getPeerCertificate() {
        final SessionInfo handler = this.handler;
        CertificateData certificate;
        if (handler == null) {
            certificate = null;
        }
        else {
            certificate = handler.getPeerCertificate();
        }
        return certificate;
    }
    
    @Override
    protected HandshakeState getHandshakeState() {
        // No handshake state is kept by this class, so the result is null in every case.
        return null;
    }
    
    @Override
    protected byte[] getIdBytes() {
        final DispatchQueue dispatchQueue = this.dispatchQueue;
        byte[] id;
        if (dispatchQueue == null) {
            id = null;
        }
        else {
            id = dispatchQueue.getId();
        }
        return id;
    }
    
    DispatchQueue getDispatchQueue() {
        return this.dispatchQueue;
    }
    
    @Override
    public boolean isValid() {
        // Besides the base check, a session with no queue, or whose queue is not resumable, is
        // invalid, so EMPTY is never valid.
        return super.isValid() && this.dispatchQueue != null && this.dispatchQueue.isResumable();
    }
    
    @Override
    protected void invalidateSession() {
        // The null guard makes invalidating EMPTY, or any other session without a queue, do
        // nothing.
        if (this.dispatchQueue != null) {
            this.dispatchQueue.invalidate();
        }
    }
    
    @Override
    public String[] getPeerAlgorithms() {
        return null;
    }
    
    @Override
    public String[] getLocalAlgorithms() {
        return null;
    }
    
    @Override
    public List<StatusResponse> getStatusResponses() {
        // Every call throws, so callers must not ask this class for status responses.
        throw new UnsupportedOperationException();
    }
    
    static {
        // Built with a null queue, so its handler is null too and each queue-based getter gives
        // its default.
        EMPTY = new SessionImpl(null, null, -1, null, new SessionSettings(null, null));
    }
}
