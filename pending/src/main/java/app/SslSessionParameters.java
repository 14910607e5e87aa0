/*
 * Mutable holder of TLS session settings: enabled and supported cipher suites, enabled protocols,
 * client-auth mode, SNI host name, protocol selectors for engines and sockets, listeners and an
 * executor handle. Public getters return clones of the arrays and fresh unmodifiable copies of
 * non-empty lists, while the package-private Internal accessors hand over the stored arrays
 * directly. Validation sits in the public setters: protocols must pass the registry's support
 * check, and cipher suites go through its filter. copy() makes a second holder that shares every
 * field value, and copyOnWrite() also wraps a non-default fragment listener.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocket;

public final class SslSessionParameters {
    private final ProtocolRegistry dispatcher;
    private String[] enabledCipherSuites;
    private String[] enabledProtocols;
    /**
     * Starts as the shared DEFAULT instance, which copyOnWrite leaves unwrapped.
     */
    private ResultListener fragmentListener = ResultListenerWrapper.DEFAULT;
    private ExecutorHandle executor;
    private ProtocolSelector<SSLEngine> engineCallback;
    private ProtocolSelector<SSLSocket> socketCallback;
    private boolean featureEnabled = true;
    /**
     * Stays DefaultArrays.STRINGS until setSupportedCipherSuites stores a clone.
     */
    private String[] supportedCipherSuites = DefaultArrays.STRINGS;
    private List<NestedRetainedConfig> sessionListeners;
    private List<RetainedConfig> retainedNonConfigs;
    private String sniHostName;
    /**
     * Need and want are kept exclusive by their setters; both start false.
     */
    private boolean needClientAuth = false;
    private boolean wantClientAuth = false;

    /**
     * Null stays null, an empty input becomes the shared immutable empty list, and anything else
     * becomes an unmodifiable snapshot, so later changes to the source collection do not show
     * through. Used on the way in and on the way out, so a getter returns a new list on each call
     * when the stored list is non-empty.
     */
    private static <T> List<T> copyList(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        if (collection.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(collection));
    }

    /**
     * Stores both arrays as given, without cloning; a caller that keeps a reference shares it with
     * this object.
     */
    SslSessionParameters(ProtocolRegistry protocolRegistry, String[] cipherSuites, String[] protocols) {
        this.dispatcher = protocolRegistry;
        this.enabledCipherSuites = cipherSuites;
        this.enabledProtocols = protocols;
    }

    public void setSocketCallback(ProtocolSelector<SSLSocket> selector) {
        this.socketCallback = selector;
    }

    /**
     * Any call clears want-client-auth, including setNeedClientAuth(false).
     */
    public void setNeedClientAuth(boolean z) {
        this.needClientAuth = z;
        this.wantClientAuth = false;
    }

    /**
     * Package-private setter with no filtering or cloning, unlike setEnabledCipherSuites.
     */
    void setEnabledCipherSuitesInternal(String[] strArr) {
        this.enabledCipherSuites = strArr;
    }

    public String[] getEnabledCipherSuites() {
        return (String[]) this.enabledCipherSuites.clone();
    }

    /**
     * Returns the stored array itself; writing into it changes this object and every holder made
     * by copy() that shares it.
     */
    String[] getEnabledCipherSuitesInternal() {
        return this.enabledCipherSuites;
    }

    public String[] getEnabledProtocols() {
        return (String[]) this.enabledProtocols.clone();
    }

    public List<RetainedConfig> getRetainedNonConfigs() {
        return copyList(this.retainedNonConfigs);
    }

    public Collection<NestedRetainedConfig> getSessionListeners() {
        return copyList(this.sessionListeners);
    }

    public ExecutorHandle getExecutor() {
        return this.executor;
    }

    public ResultListener getFragmentListener() {
        return this.fragmentListener;
    }

    public void setSniHostName(String str) {
        this.sniHostName = str;
    }

    public void setFeatureEnabled(boolean z) {
        this.featureEnabled = z;
    }

    public void setEnabledProtocols(String[] strArr) {
        // Validation comes first: on rejection the old array stays, and on success a clone is
        // stored so the caller's array cannot alter it later.
        if (this.dispatcher.areSupportedProtocols(strArr)) {
            this.enabledProtocols = (String[]) strArr.clone();
            return;
        }
        throw new IllegalArgumentException("'protocols' cannot be null, or contain unsupported protocols");
    }

    public void setEngineCallback(ProtocolSelector<SSLEngine> selector) {
        this.engineCallback = selector;
    }

    public void setEnabledCipherSuites(String[] strArr) {
        // Stores whatever the registry's filter returns for the input, not the input itself.
        this.enabledCipherSuites = this.dispatcher.filterCipherSuites(strArr);
    }

    public String[] getSupportedCipherSuites() {
        return (String[]) this.supportedCipherSuites.clone();
    }

    public String getSniHostName() {
        return this.sniHostName;
    }

    public ProtocolSelector<SSLEngine> getEngineHandler() {
        return this.engineCallback;
    }

    public boolean getNeedClientAuth() {
        return this.needClientAuth;
    }

    public ProtocolSelector<SSLSocket> getSocketCallback() {
        return this.socketCallback;
    }

    String[] getEnabledProtocolsInternal() {
        return this.enabledProtocols;
    }

    public boolean isFeatureEnabled() {
        return this.featureEnabled;
    }

    public boolean getWantClientAuth() {
        return this.wantClientAuth;
    }

    SslSessionParameters copyOnWrite() {
        SslSessionParameters copy = copy();
        // Compares by reference: only a listener other than the DEFAULT singleton is wrapped, with
        // the flag true, and this object keeps the unwrapped listener.
        if (ResultListenerWrapper.DEFAULT != copy.fragmentListener) {
            copy.fragmentListener = new ResultListenerWrapper(copy.fragmentListener, true);
        }
        return copy;
    }

    public void setSessionListeners(Collection<NestedRetainedConfig> collection) {
        // Stores an unmodifiable snapshot; a null argument sets the list to null.
        this.sessionListeners = copyList(collection);
    }

    public void setFragmentListener(ResultListener resultListener) {
        this.fragmentListener = resultListener;
    }

    /**
     * Mirror of setNeedClientAuth: any call clears need-client-auth.
     */
    public void setWantClientAuth(boolean z) {
        this.needClientAuth = false;
        this.wantClientAuth = z;
    }

    public void setSupportedCipherSuites(String[] strArr) {
        this.supportedCipherSuites = (String[]) strArr.clone();
    }

    SslSessionParameters copy() {
        // Shallow copy: arrays, lists, selectors and the executor are shared by reference.
        // Assigning a field later on either holder affects only that holder, the lists are
        // unmodifiable snapshots, and an array reached through an Internal getter is the same
        // array in both.
        SslSessionParameters parameters = new SslSessionParameters(this.dispatcher, this.enabledCipherSuites, this.enabledProtocols);
        parameters.needClientAuth = this.needClientAuth;
        parameters.wantClientAuth = this.wantClientAuth;
        parameters.fragmentListener = this.fragmentListener;
        parameters.sniHostName = this.sniHostName;
        parameters.featureEnabled = this.featureEnabled;
        parameters.sessionListeners = this.sessionListeners;
        parameters.retainedNonConfigs = this.retainedNonConfigs;
        parameters.supportedCipherSuites = this.supportedCipherSuites;
        parameters.engineCallback = this.engineCallback;
        parameters.socketCallback = this.socketCallback;
        parameters.executor = this.executor;
        return parameters;
    }

    public void setRetainedNonConfigs(List<RetainedConfig> list) {
        this.retainedNonConfigs = copyList(list);
    }

    void setEnabledProtocolsInternal(String[] strArr) {
        this.enabledProtocols = strArr;
    }
}
