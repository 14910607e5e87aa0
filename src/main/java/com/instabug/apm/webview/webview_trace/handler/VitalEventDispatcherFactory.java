/*
 * Builds VitalEventDispatcher instances bound to a given trace id, all sharing one repository and
 * executor.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

/** API: factory for create vital event dispatcher. */
public final class VitalEventDispatcherFactory implements ParameterizedFactory {
    private final WebViewTraceRepository repository;
    private final Executor executor;

    public VitalEventDispatcherFactory(WebViewTraceRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public VitalEventDispatcher createDispatcher(long id) {
        return new VitalEventDispatcher(id, repository, executor);
    }

    @Override
    public Object create(Object id) {
        // The generic entry expects a Number; a null argument fails on unboxing and any other type
        // fails the cast.
        return createDispatcher(((Number) id).longValue());
    }
}
