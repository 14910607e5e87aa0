/*
 * Builds and caches the compose-spans components from services obtained through ServiceLocator.
 * Configurations and controller are created once and kept in volatile statics, using
 * double-checked locking on the service locator lock. The handler is kept only through a
 * WeakReference and is rebuilt after it is collected. Repositories, listener factories, mappers,
 * executors and session mappers are new on every call. Any missing dependency makes a factory
 * return null; nothing is cached in that case, so the next call tries again and callers must
 * handle null.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.handler.session.SessionMetaDataCache;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationImpl;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurations;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseCacheHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandlerImpl;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansParser;
import com.instabug.apm.compose.compose_spans.model.transform.ComposableNameMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposableSpansMapper;
import com.instabug.apm.compose.compose_spans.model.transform.RenderTimingsMapper;
import com.instabug.apm.compose.compose_spans.model.transform.SpansContentValuesMapper;
import com.instabug.apm.configuration.ApmConfigurationHandler;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.configuration.ConfigurationProperty;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.apm.networking.mapping.sessions.SessionMapper;
import com.instabug.apm.common.concurrent.KeyedExecutor;
import com.instabug.library.factory.Factory;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import runtime.Checks;

public final class ComposeSpansLocator {
    private static volatile ComposeSpansConfigurations configurationsInstance = null;
    private static volatile ComposeSpansController controllerInstance = null;
    /**
     * The weak reference lets the handler be collected when no component holds it; getHandler then
     * builds a fresh one.
     */
    private static volatile WeakReference<ComposeSpansHandler> handlerRef = null;
    public static final ComposeSpansLocator instance = new ComposeSpansLocator();

    private ComposeSpansLocator() {
    }

    /**
     * Returns null when the session metadata cache, the database handler or the configurations are
     * unavailable. Only a fully built handler is published to handlerRef.
     */
    private final ComposeSpansHandler createSpansHandler() {
        SessionMetaDataCache metaDataCache = ServiceLocator.getSessionMetaDataCache();
        if (metaDataCache == null) {
            return null;
        }
        ComposeSpansCacheHandler createDbHandler = instance.createDbHandler();
        if (createDbHandler == null) {
            return null;
        }
        ComposeSpansConfigurations configurations = instance.getConfigurations();
        if (configurations == null) {
            return null;
        }
        ApmLogger apmLogger = ServiceLocator.getApmLogger();
        Checks.checkNotNullExpressionValue(apmLogger, "getApmLogger()");
        // The logger lookup is asserted non-null, unlike the cache and database lookups, which are
        // allowed to fail by returning null.
        ComposeSpansHandlerImpl composeSpansHandlerImpl = new ComposeSpansHandlerImpl(createDbHandler, metaDataCache, configurations, apmLogger);
        handlerRef = new WeakReference<>(composeSpansHandlerImpl);
        return composeSpansHandlerImpl;
    }

    /**
     * Builds the chain of listener factory, repository and handler first. This runs while
     * getController holds the lock, and the nested getConfigurations and getHandler calls take the
     * same lock again, which Java monitors allow because they are reentrant.
     */
    private final ComposeSpansController createController() {
        Factory listenerFactory = getListenerFactory();
        if (listenerFactory == null) {
            return null;
        }
        ComposeSpansConfigurations configurations = instance.getConfigurations();
        if (configurations == null) {
            return null;
        }
        ComposeSpansHandler handler = instance.getHandler();
        if (handler == null) {
            return null;
        }
        ApmConfigurationProvider apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
        Checks.checkNotNullExpressionValue(apmConfigurationProvider, "getApmConfigurationProvider()");
        // getExecutor is called here once, so the controller keeps a single KeyedExecutor for its
        // lifetime.
        ComposeSpansController composeSpansController = new ComposeSpansControllerImpl(apmConfigurationProvider, instance.getExecutor(), listenerFactory, configurations, handler);
        // Stored only after construction succeeds, so a null return leaves controllerInstance
        // empty for a later retry.
        controllerInstance = composeSpansController;
        return composeSpansController;
    }

    /**
     * Both the feature and the limit property are required. If either is null, no configurations
     * object is created or cached.
     */
    private final ComposeSpansConfigurationImpl createConfigurations() {
        ConfigurationProperty featureProperty = ServiceLocator.getFeatureProperty();
        if (featureProperty == null) {
            return null;
        }
        ConfigurationProperty limitProperty = ServiceLocator.getLimitProperty();
        if (limitProperty == null) {
            return null;
        }
        ApmConfigurationProvider apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
        Checks.checkNotNullExpressionValue(apmConfigurationProvider, "apmConfigurationProvider");
        LimitConstraintApplier limitConstraintApplier = ServiceLocator.getLimitConstraintApplier();
        Checks.checkNotNullExpressionValue(limitConstraintApplier, "getLimitConstraintApplier()");
        ComposeSpansConfigurationImpl composeSpansConfigurationImpl = new ComposeSpansConfigurationImpl(apmConfigurationProvider, limitConstraintApplier, featureProperty, limitProperty);
        // Published inside the caller's lock after construction, so other threads reading the
        // volatile field see a fully built object.
        configurationsInstance = composeSpansConfigurationImpl;
        return composeSpansConfigurationImpl;
    }

    /**
     * Used as the repository's name sanitizer; a null result from it stops a span from starting.
     */
    private final Mapper createNameMapper() {
        ApmLogger apmLogger = ServiceLocator.getApmLogger();
        Checks.checkNotNullExpressionValue(apmLogger, "getApmLogger()");
        return new ComposableNameMapper(150, apmLogger);
    }

    private final Mapper createEventMapper() {
        return new RenderTimingsMapper();
    }

    private final Mapper createSpanMapper() {
        return new SpansContentValuesMapper();
    }

    private final Parser createParser() {
        return new ComposeSpansParser();
    }

    /**
     * Yields null without a DatabaseManager, which in turn makes createSpansHandler return null.
     */
    public final ComposeSpansCacheHandler createDbHandler() {
        DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
        ComposeSpansDatabaseCacheHandler dbHandler;
        if (dbManager != null) {
            Mapper spanMapper = instance.createSpanMapper();
            Parser parser = instance.createParser();
            ApmLogger apmLogger = ServiceLocator.getApmLogger();
            Checks.checkNotNullExpressionValue(apmLogger, "getApmLogger()");
            dbHandler = new ComposeSpansDatabaseCacheHandler(dbManager, spanMapper, parser, apmLogger);
        } else {
            dbHandler = null;
        }
        return dbHandler;
    }

    public final Mapper createSessionNameMapper() {
        return new ComposableSpansMapper();
    }

    /**
     * Wraps the cached configurations; returns null when they cannot be created.
     */
    public final ApmConfigurationHandler getConfigurationProvider() {
        ComposeSpansConfigurations configurations = getConfigurations();
        if (configurations != null) {
            return new ComposeSpansConfigurationHandler(configurations);
        }
        return null;
    }

    /**
     * Returns null when getRepository does, which happens when either the handler or the session
     * handler is missing.
     */
    public final Factory getListenerFactory() {
        ComposeSpansRepository repository = getRepository();
        if (repository != null) {
            return new ComposeSpansEventListenerFactory(repository);
        }
        return null;
    }

    /**
     * Double-checked read: the volatile field is read first without locking, then re-read inside
     * the lock, so two threads racing here create one controller.
     */
    public final ComposeSpansController getController() {
        ComposeSpansController composeSpansController = controllerInstance;
        if (composeSpansController == null) {
            Class lock = ServiceLocator.getServiceLocatorLock();
            Checks.checkNotNullExpressionValue(lock, "getServiceLocatorLock()");
            synchronized (lock) {
                ComposeSpansController composeSpansController2 = controllerInstance;
                composeSpansController = composeSpansController2;
                if (composeSpansController2 == null) {
                    composeSpansController = instance.createController();
                }
            }
        }
        return composeSpansController;
    }

    /**
     * Returns a new session mapper on each call, or null when no handler can be built.
     */
    public final SessionMapper getSessionMapper() {
        ComposeSpansHandler handler = getHandler();
        if (handler != null) {
            return new ComposeSpansSessionMapper(handler);
        }
        return null;
    }

    public final ComposeSpansConfigurations getConfigurations() {
        ComposeSpansConfigurations composeSpansConfigurations = configurationsInstance;
        if (composeSpansConfigurations == null) {
            Class lock = ServiceLocator.getServiceLocatorLock();
            Checks.checkNotNullExpressionValue(lock, "getServiceLocatorLock()");
            synchronized (lock) {
                ComposeSpansConfigurations composeSpansConfigurations2 = configurationsInstance;
                composeSpansConfigurations = composeSpansConfigurations2;
                if (composeSpansConfigurations2 == null) {
                    composeSpansConfigurations = instance.createConfigurations();
                }
            }
        }
        return composeSpansConfigurations;
    }

    /**
     * Returns a new KeyedExecutor on every call, but all of them submit under the same key to the
     * shared ordered executor from PoolProvider.
     */
    public final Executor getExecutor() {
        OrderedExecutorService orderedExecutor = PoolProvider.getInstance().getOrderedExecutor();
        Checks.checkNotNullExpressionValue(orderedExecutor, "getInstance().orderedExecutor");
        return new KeyedExecutor("ComposeEventDispatcher", orderedExecutor);
    }

    /**
     * The fast path returns the live handler from the weak reference. Otherwise, under the lock,
     * it re-checks the reference and builds a new handler when the reference is unset or cleared.
     */
    public final ComposeSpansHandler getHandler() {
        WeakReference<ComposeSpansHandler> weakReference = handlerRef;
        ComposeSpansHandler holdHandler;
        if (weakReference != null) {
            holdHandler = weakReference.get();
            if (holdHandler != null) {
                return holdHandler;
            }
        }
        Class lock = ServiceLocator.getServiceLocatorLock();
        Checks.checkNotNullExpressionValue(lock, "getServiceLocatorLock()");
        synchronized (lock) {
            WeakReference<ComposeSpansHandler> weakReference2 = handlerRef;
            // If the weak reference was cleared between the fast path and the lock, this branch
            // rebuilds the handler rather than returning null.
            if (weakReference2 == null || (holdHandler = weakReference2.get()) == null) {
                holdHandler = instance.createSpansHandler();
            }
        }
        return holdHandler;
    }

    /**
     * Each call creates a new repository with its own open-span map over the current handler, so
     * spans open in one repository are not visible to another.
     */
    public final ComposeSpansRepository getRepository() {
        ComposeSpansHandler handler = getHandler();
        if (handler == null) {
            return null;
        }
        SessionHandler sessionHandler = ServiceLocator.getSessionHandler();
        // A null session handler yields no repository, and with it no listener factory and no
        // controller.
        if (sessionHandler == null) {
            return null;
        }
        Checks.checkNotNullExpressionValue(sessionHandler, "sessionHandler");
        return new ComposeSpansRepositoryImpl(handler, sessionHandler, instance.createEventMapper(), instance.createNameMapper());
    }

    /**
     * Never returns null. It uses a new ComposableSpansMapper each time and needs no service
     * lookups.
     */
    public final SessionJsonMapper getSessionJsonMapper() {
        return new ComposeSpansSessionJsonMapper(createSessionNameMapper());
    }
}
