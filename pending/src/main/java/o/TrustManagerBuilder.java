/*
 * Gathers settings for an X509TrustManager that wraps a delegate, and build passes all of them to
 * WrappedTrustManager. The pinned and blocked certificate sets keep insertion order and are passed
 * on through CollectionUtils.toSet. enabled starts true, and the other options start null.
 */
package o;

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

public final class TrustManagerBuilder {
    private boolean enabled;
    private ChangeNotifier changed;
    private Invoker invoker;
    private VisibilityOption visibility;
    private TitleSource<OverflowEntry> titleForItemView;
    private final Set<CertEntry> pinnedCerts;
    private final Set<CertEntry> blockedCerts;
    private CertificateChainCleanerFactory chainCleanerFactory;
    private final X509TrustManager delegate;
    private IconTintOption iconTint;

    public TrustManagerBuilder(X509TrustManager delegate) {
        NullChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.pinnedCerts = new LinkedHashSet<>();
        this.blockedCerts = new LinkedHashSet<>();
        this.enabled = true;
    }

    /**
     * Each call makes a new WrappedTrustManager from the field values at that moment.
     */
    public final X509TrustManager build() {
        return (X509TrustManager)new WrappedTrustManager(this.delegate, CollectionUtils.toSet((Iterable)this.pinnedCerts), CollectionUtils.toSet((Iterable)this.blockedCerts), this.chainCleanerFactory, this.visibility, this.titleForItemView, this.invoker, this.iconTint, this.enabled, this.changed);
    }
}
