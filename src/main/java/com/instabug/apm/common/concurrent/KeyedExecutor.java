/*
 * Adapts an ordered executor to the plain Executor interface by sending every command under the
 * single key given at construction.
 */
package com.instabug.apm.common.concurrent;

import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedExecutor implements Executor {
    private final OrderedExecutorService delegate;
    private final String key;

    public KeyedExecutor(String key, OrderedExecutorService delegate) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.key = key;
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // Commands from all KeyedExecutor instances built with the same key and delegate share one
        // key on that delegate.
        this.delegate.execute(this.key, command);
    }
}
