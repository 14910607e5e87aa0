/*
 * Enables the web view trace feature only after a chain of configuration checks, and manages
 * listeners added to the shared WebViewEventDispatcher. Every public method just posts work to the
 * executor, so checks and listener changes happen there in the order they were submitted. Whenever
 * the stored flag ends up disabled, after setEnabled or a feature state change, the sink is
 * cleared and each tracked listener is detached from the dispatcher. Listeners are accepted only
 * while the feature is enabled.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.Provider;
import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.webview.dispatch.WebViewEventDispatcher;
import com.instabug.apm.webview.dispatch.WebViewEventListener;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurationProvider;
import com.instabug.apm.webview.webview_trace.handler.TraceSink;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

/** Default implementation of {@link WebViewTraceRegistry}. */
public final class WebViewTraceManager implements WebViewTraceRegistry {
    private final WebViewTraceConfigurationProvider webViewTraceConfigurations;
    private final ApmConfigurationProvider apmConfigurations;
    private final Provider handler;
    private final Provider logger;
    private final Executor executor;
    private final Set<WebViewEventListener> listeners;

    public WebViewTraceManager(WebViewTraceConfigurationProvider webViewTraceConfigurations, ApmConfigurationProvider apmConfigurations, Provider handler, Provider logger, Executor executor) {
        this.webViewTraceConfigurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfigurations;
        this.handler = handler;
        this.logger = logger;
        this.executor = executor;
        // Weak keys mean this set does not keep listeners alive by itself; the synchronized
        // wrapper guards single add, remove and clear calls.
        Set<WebViewEventListener> set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
        this.listeners = set;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        executor.execute(() -> setEnabledInternal(this, enabled));
    }

    @Override
    public void onFeatureStateChanged() {
        // This only re-reads the stored flag and clears if it is false; it does not rerun the
        // setEnabled checks.
        executor.execute(() -> clearIfDisabledTask(this));
    }

    @Override
    public void registerListener(final WebViewTraceListener listener) {
        executor.execute(() -> addListener(this, listener));
    }

    @Override
    public void unregisterListener(final WebViewTraceListener listener) {
        executor.execute(() -> removeListener(listener, this));
    }

    private static final void setEnabledInternal(WebViewTraceManager manager, boolean enabled) {
        // Checks run in a fixed order and the first failure logs its message and returns, leaving
        // the stored flag unchanged.
        if (!manager.apmConfigurations.isApmFeatureAvailable()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
            return;
        }
        if (!manager.apmConfigurations.isApmEnabled()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.apm-sdk.example/reference#enable-or-disable-apm");
            return;
        }
        if (!manager.apmConfigurations.isAutoUiTraceEnabled()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.apm-sdk.example/reference/enable-or-disable-auto-ui-trace");
            return;
        }
        if (!manager.apmConfigurations.isScreenLoadingFeatureAvailable()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
            return;
        }
        if (!manager.apmConfigurations.isScreenLoadingEnabled()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.apm-sdk.example/reference/enable-or-disable-screen-loading");
            return;
        }

        // Passing every APM check is not enough; the web view feature itself must also be
        // available.
        if (!manager.webViewTraceConfigurations.isFeatureAvailable()) {
            ((Logger) manager.logger.invoke()).logError("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
            return;
        }

        manager.applyEnabled(enabled);
    }

    private final void applyEnabled(boolean enabled) {
        webViewTraceConfigurations.setEnabled(enabled);
        // Clearing right after storing the flag makes a disable take effect at once, while
        // enabling leaves existing listeners as they are.
        clearIfDisabled();
    }

    private final void clearIfDisabled() {
        if (!webViewTraceConfigurations.isEnabled()) {
            // The provider may yield null, in which case only listeners are detached.
            TraceSink sink = (TraceSink) this.handler.invoke();
            if (sink != null) {
                sink.clear();
            }
            for (WebViewEventListener listener : this.listeners) {
                // Each listener is detached from the dispatcher before the local set is emptied,
                // so none stays attached without being tracked.
                WebViewEventDispatcher.INSTANCE.removeListener(listener);
            }
            this.listeners.clear();
        }
    }

    private static final void addListener(WebViewTraceManager manager, WebViewTraceListener listener) {
        // A registration while disabled is ignored and not remembered, so the caller must register
        // again after enabling.
        if (manager.webViewTraceConfigurations.isEnabled()) {
            WebViewEventDispatcher.INSTANCE.addListener(listener);
            manager.listeners.add(listener);
        }
    }

    private static final void removeListener(WebViewTraceListener listener, WebViewTraceManager manager) {
        // Unregistering works whatever the enabled state, and removing an unknown listener is
        // harmless for the set.
        WebViewEventDispatcher.INSTANCE.removeListener(listener);
        manager.listeners.remove(listener);
    }

    private static final void clearIfDisabledTask(WebViewTraceManager manager) {
        manager.clearIfDisabled();
    }
}
