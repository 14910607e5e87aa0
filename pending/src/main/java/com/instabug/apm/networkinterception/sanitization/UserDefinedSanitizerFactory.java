/*
 * Creates the sanitizer that passes each captured network log to the listener the app has
 * registered in the interception repository. A sanitizer is returned only when a listener is
 * registered, the configuration enables network log listening, and a mapper was supplied; in every
 * other case the result is null.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepository;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.Factory;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.map.Mapper;

import o.getVisibleVirtualViews;

public final class UserDefinedSanitizerFactory implements Factory {
    private final ApmConfigurationProvider apmConfigurationProvider;
    private final ApmLogger logger;
    private final Mapper mapper;
    private final NetworkInterceptionRepository networkInterceptionRepo;

    public UserDefinedSanitizerFactory(Mapper mapper2, ApmConfigurationProvider apmConfigurationProvider2, NetworkInterceptionRepository repository, ApmLogger apmLogger) {
        getVisibleVirtualViews.InstrumentAction(apmConfigurationProvider2, "apmConfigurationProvider");
        getVisibleVirtualViews.InstrumentAction(repository, "networkInterceptionRepo");
        getVisibleVirtualViews.InstrumentAction(apmLogger, "logger");
        this.mapper = mapper2;
        this.apmConfigurationProvider = apmConfigurationProvider2;
        this.networkInterceptionRepo = repository;
        this.logger = apmLogger;
    }

    public Sanitizer createSanitizer() {
        // The listener is read from the repository on each call, so registering or clearing it
        // takes effect the next time a sanitizer is created.
        NetworkLogListener listener = this.networkInterceptionRepo.getNetworkLogListener();
        Sanitizer sanitizer = null;
        if (listener != null && this.apmConfigurationProvider.isNetworkLogListenerEnabled()) {
            Mapper mapper2 = this.mapper;
            Sanitizer userSanitizer = null;
            // The mapper may be null because the constructor does not check it; in that case there
            // is no way to build snapshots, and no sanitizer is returned.
            if (mapper2 != null) {
                userSanitizer = new NetworkLogSanitizer(listener, mapper2, this.logger);
            }
            return userSanitizer;
        }
        return sanitizer;
    }

    @Override
    public Object create() {
        return createSanitizer();
    }
}
