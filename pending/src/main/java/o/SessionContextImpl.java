/*
 * Reads and sets the session cache settings of a native tcnative SSL context, held in the
 * inherited context field, under that context's read-write lock. Setters and setSessionIdContext
 * take the write lock and getters take the read lock. Each lock is released in a finally block, so
 * an exception from the native call cannot leave it held. Negative timeout or size values are
 * rejected with IllegalArgumentException before any lock is taken.
 */
package o;

import io.netty.internal.tcnative.SSLContext;

import java.util.concurrent.locks.Lock;

public final class SessionContextImpl extends setInvisible {

    SessionContextImpl(ViewKt$doOnLayout$$inlined$doOnNextLayout$1 okContext, getAncestors okInvocationHandler) {
        super(okContext, okInvocationHandler);
    }

    @Override
    public void setSessionTimeout(int seconds) {
        // Zero passes this check; only negative seconds are rejected.
        if (seconds < 0) {
            throw new IllegalArgumentException();
        } else {
            Lock writerLock = context.ctxLock.writeLock();
            writerLock.lock();
            try {
                SSLContext.setSessionCacheTimeout(context.ctx, seconds);
            } finally {
                writerLock.unlock();
            }
        }
    }

    @Override
    public int getSessionTimeout() {
        int SessionCacheTimeout;
        Lock readerLock = context.ctxLock.readLock();
        readerLock.lock();
        try {
            // The native getter's long result is narrowed to int before being returned.
            SessionCacheTimeout = (int) SSLContext.getSessionCacheTimeout(context.ctx);
        } finally {
            readerLock.unlock();
        }
        return SessionCacheTimeout;
    }

    @Override
    public void setSessionCacheSize(int size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        } else {
            Lock writerLock = context.ctxLock.writeLock();
            writerLock.lock();
            try {
                SSLContext.setSessionCacheSize(context.ctx, size);
            } finally {
                writerLock.unlock();
            }
        }
    }

    @Override
    public int getSessionCacheSize() {
        int SessionCacheSize;
        Lock readerLock = context.ctxLock.readLock();
        readerLock.lock();
        try {
            SessionCacheSize = (int) SSLContext.getSessionCacheSize(context.ctx);
        } finally {
            readerLock.unlock();
        }
        return SessionCacheSize;
    }

    public boolean setSessionIdContext(byte[] sidCtx) {
        Lock writerLock = context.ctxLock.writeLock();
        writerLock.lock();
        try {
            // The native call's boolean result is returned as is, and the finally block still
            // releases the write lock after it is computed.
            return SSLContext.setSessionIdContext(context.ctx, sidCtx);
        } finally {
            writerLock.unlock();
        }
    }
}
