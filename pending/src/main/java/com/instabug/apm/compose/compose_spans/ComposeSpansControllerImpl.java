/*
 * Switches recording of composable spans on and off by attaching or detaching one listener on the
 * shared ComposeEventDispatcher. Public calls only post work to the executor. The queued tasks
 * read isTraceEnabled from the configurations, and either attach a listener built by the factory,
 * or detach it and clear stored spans through the handler. setComposableSpansEnabled checks three
 * gates before writing the trace-active flag, then triggers the same sync. The listener field is
 * the only mutable state and is changed only inside blocks synchronized on this object.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventDispatcher;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurations;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.factory.Factory;

import java.util.concurrent.Executor;

import runtime.Checks;
import runtime.SyncLock;

public final class ComposeSpansControllerImpl implements ComposeSpansController {
    private final ComposeSpansConfigurations configurations;
    private final Factory<ComposeEventListener> listenerFactory;
    private final ComposeSpansHandler handler;
    private final Executor executor;
    /**
     * Null while detached; otherwise holds the listener currently registered on the dispatcher.
     */
    private ComposeEventListener listener;
    private final ApmConfigurationProvider apmConfigurations;

    public ComposeSpansControllerImpl(ApmConfigurationProvider apmConfigurations, Executor executor, Factory listenerFactory, ComposeSpansConfigurations configurations, ComposeSpansHandler composeSpansHandler) {
        Checks.checkNotNullParameter(apmConfigurations, "apmConfigurations");
        Checks.checkNotNullParameter(executor, "executor");
        Checks.checkNotNullParameter(listenerFactory, "listenerFactory");
        Checks.checkNotNullParameter(configurations, "configurations");
        Checks.checkNotNullParameter(composeSpansHandler, "handler");
        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = composeSpansHandler;
    }

    private static final void startListeningTask(ComposeSpansControllerImpl composeSpansControllerImpl) {
        Checks.checkNotNullParameter(composeSpansControllerImpl, "this$0");
        composeSpansControllerImpl.attachListener();
    }

    /**
     * Writes the flag first, then queues syncState, which re-reads isTraceEnabled when it runs.
     */
    private final void setEnabledState(boolean enabled) {
        this.configurations.setTraceActive(enabled);
        syncState();
    }

    private final void attachListener() {
        synchronized (this) {
            // Guards against double registration: while a listener exists or tracing is disabled,
            // repeated calls change nothing.
            if (this.listener == null && this.configurations.isTraceEnabled()) {
                ComposeEventListener create = this.listenerFactory.create();
                this.listener = create;
                ComposeEventDispatcher.INSTANCE.addListener(create);
            }
            SyncLock unused = SyncLock.INSTANCE;
        }
    }

    private final void detachListener() {
        synchronized (this) {
            ComposeEventListener composeEventListener = this.listener;
            // A second detach with no listener is a no-op, so syncState may run any number of
            // times.
            if (composeEventListener != null) {
                ComposeEventDispatcher.INSTANCE.removeListener(composeEventListener);
                this.listener = null;
                SyncLock unused = SyncLock.INSTANCE;
            }
        }
    }

    @Override // com.instabug.apm.compose.compose_spans.ComposeSpansController
    public void syncState() {
        this.executor.execute(() -> {
            syncStateTask(this);
        });
    }

    private static final void syncStateTask(ComposeSpansControllerImpl composeSpansControllerImpl) {
        Checks.checkNotNullParameter(composeSpansControllerImpl, "this$0");
        // Enabled state attaches. Disabled state detaches and also calls clearSpans on the
        // handler.
        if (composeSpansControllerImpl.configurations.isTraceEnabled()) {
            composeSpansControllerImpl.attachListener();
        } else {
            composeSpansControllerImpl.detachListener();
            composeSpansControllerImpl.handler.clearSpans();
        }
    }

    @Override // com.instabug.apm.compose.compose_spans.ComposeSpansController
    public void startListening() {
        // Queues an attach and returns at once. The attach still happens only if isTraceEnabled is
        // true when the task runs.
        this.executor.execute(() -> {
            startListeningTask(this);
        });
    }

    @Override // com.instabug.apm.compose.compose_spans.ComposeSpansController
    public void setComposableSpansEnabled(boolean enabled) {
        String msg;
        // Gates are checked in order: APM feature availability, then APM enabled, then the compose
        // feature flag. The first failing gate logs its error message and the enabled value is
        // dropped; only when all three pass does the state change.
        if (!this.apmConfigurations.isApmFeatureAvailable()) {
            msg = "setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else if (!this.apmConfigurations.isApmEnabled()) {
            msg = "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.instabug.com/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm";
        } else if (!this.configurations.isFeatureEnabled()) {
            msg = "setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else {
            setEnabledState(enabled);
            return;
        }
        APMLogger.e(msg);
    }
}
