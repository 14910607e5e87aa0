/*
 * Produces the URL sanitizer for requests aimed at the library's own domains, or null when
 * sanitization is not configured or is switched off.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.networkinterception.configuration.SanitizationConfigProvider;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.networkv2.utils.IBGDomainProvider;

import o.getVisibleVirtualViews;
import o.setTextMetricsParams;

public final class InstabugRequestSanitizerFactory implements Factory {
    private final SanitizationConfigProvider configuration;
    private final IBGDomainProvider domainProvider;

    public InstabugRequestSanitizerFactory(SanitizationConfigProvider sanitizationConfigProvider, IBGDomainProvider iBGDomainProvider) {
        getVisibleVirtualViews.InstrumentAction(iBGDomainProvider, "domainProvider");
        this.configuration = sanitizationConfigProvider;
        this.domainProvider = iBGDomainProvider;
    }

    public Sanitizer createSanitizer() {
        SanitizationConfigProvider sanitizationConfigProvider = this.configuration;
        Sanitizer sanitizer = null;
        // A missing configuration provider counts the same as a disabled one, so callers get null
        // rather than an error.
        if (sanitizationConfigProvider != null && sanitizationConfigProvider.isEnabled()) {
            // The two domains are read through static calls on IBGDomainProvider, and the keys to
            // strip come from the configuration on every call, so configuration changes apply to
            // the next sanitizer created.
            sanitizer = new UrlSanitizer(setTextMetricsParams.Instrument(new String[]{IBGDomainProvider.getInstabugDomain(), IBGDomainProvider.getAPMDomain()}), sanitizationConfigProvider.getKeysToSanitize());
        }
        return sanitizer;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
