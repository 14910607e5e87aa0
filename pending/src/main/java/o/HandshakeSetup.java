/*
 * Holds one handshake's setup: the context, connection parameters, fragment callbacks and loader
 * factory given to the constructor, two FragmentView instances built from this object, and
 * named-group and signature-scheme data computed once at construction. Later calls either return
 * the stored objects or combine the precomputed data with peer input through static NamedGroupInfo
 * and SignatureSchemeInfo methods. Those results depend only on the constructor arguments and the
 * arguments of each call, so a caller can query them as often as needed.
 */
package o;

import java.util.List;
import java.util.Vector;

import org.bouncycastle.jsse.provider.NamedGroupInfo;
import org.bouncycastle.jsse.provider.SignatureSchemeInfo;

final class HandshakeSetup {

    private final HandshakeContext context;
    private final ConnectionParameters parameters;
    private final FragmentCallbacks fragment;
    private final LoaderFactory loaderFactory;

    private final FragmentView clientView;
    private final FragmentView serverView;
    private final NamedGroupInfo.Instrument namedGroup;
    private final SignatureSchemeInfo.Instrument signatureSchemes;

    HandshakeSetup(HandshakeContext context, ConnectionParameters parameters, FragmentCallbacks fragment,
                   LoaderFactory loaderFactory) {
        this.context = context;
        this.parameters = parameters;
        this.fragment = fragment;
        this.loaderFactory = loaderFactory;

        // Both views receive this object while the constructor is still running, before namedGroup
        // and signatureSchemes have been assigned.
        this.clientView = new FragmentView(this);
        this.serverView = new FragmentView(this);

        // Keep this line above the next one: the signature-scheme data takes namedGroup as input,
        // so namedGroup must already be set. Both values depend on whether the context is the
        // server side.
        this.namedGroup = NamedGroupInfo.InstrumentAction(context.isServer(), parameters);
        this.signatureSchemes = SignatureSchemeInfo.$values(context.isServer(), parameters, namedGroup);
    }

    /**
     * Selects signature schemes from the precomputed data, using the local role, the connection
     * settings, the peer's parameter array and the peer's negotiated named groups.
     */
    List<SignatureSchemeInfo> getSignatureSchemes(boolean isServer, ConnectionSettings settings,
                                                  ActionBarDrawerToggle$SetIndicatorInfo[] peerParams, NamedGroupInfo.InstrumentAction peerNamedGroup) {
        return SignatureSchemeInfo.Instrument(signatureSchemes, isServer, settings, peerParams,
                peerNamedGroup);
    }

    FragmentView getServerView() {
        return serverView;
    }

    FragmentView getClientView() {
        return clientView;
    }

    /**
     * Overload that selects signature schemes from the precomputed data using only a vector of
     * peer entries.
     */
    List<SignatureSchemeInfo> getSignatureSchemes(Vector<PeerListener> peerParams) {
        return SignatureSchemeInfo.InstrumentAction(signatureSchemes, peerParams);
    }

    ConnectionParameters getParameters() {
        return this.parameters;
    }

    LoaderFactory getLoader() {
        return this.loaderFactory;
    }

    FragmentCallbacks getFragment() {
        return this.fragment;
    }

    HandshakeContext getContext() {
        return this.context;
    }

    /**
     * Derives named groups for this connection by combining the precomputed data with the settings
     * and the peer's parameter array.
     */
    NamedGroupInfo.InstrumentAction getNamedGroups(ConnectionSettings settings,
                                                   ActionBarDrawerToggle$SetIndicatorInfo[] peerParams) {
        return NamedGroupInfo.values(namedGroup, settings, peerParams);
    }
}
