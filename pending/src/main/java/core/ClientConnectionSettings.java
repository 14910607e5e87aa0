/*
 * Holds one MQTT client's connection configuration alongside its mutable runtime state: the client
 * state reference, the current transport, a cipher with a cached value tied to it, and a
 * reference-counted shared executor. Callers pair each acquire() with a later release(). The first
 * acquire borrows an executor from ExecutorPool, and the last release hands it back asynchronously
 * unless a new acquire arrives first. The state AtomicReference doubles as the monitor guarding
 * lockCount, generation and executor swaps, while executeIfActive reads the volatile executor
 * without locking.
 */
package core;

import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.MqttVersion;

import java.util.concurrent.atomic.AtomicReference;

public class ClientConnectionSettings implements ClientStateProvider {

    public static class Options {

        /**
         * Returns the shared EMPTY instance when all three parts are null, so callers with nothing
         * configured do not allocate; any non-null part yields a fresh Options.
         */
        public static Options of(OptionList list, ScreenConfig screen, ToggleConfig rb) {
            return list == null && screen == null && rb == null ? EMPTY : new Options(list, screen, rb);
        }

        final private static Options EMPTY = new Options((OptionList) null, (ScreenConfig) null, (ToggleConfig) null);

        final OptionList list;

        final ScreenConfig screen;

        final ToggleConfig rb;

        private Options(OptionList list, ScreenConfig screen, ToggleConfig rb) {
            this.list = list;
            this.screen = screen;
            this.rb = rb;
        }

        public OptionList getList() {
            return list;
        }

        public ScreenConfig getScreen() {
            return screen;
        }

        public ToggleConfig getRb() {
            return rb;
        }
    }

    private final MqttVersion version;

    private volatile Transport locationTransport;

    private final ExecutorSettingsImpl config;

    private final TextHolder textHolder;

    private final Options action;

    private final CallbackList<RequestCallback> callback;

    private final CallbackList<RequestFailCallback> failCallback;

    private final ClientHandler handler;

    private volatile SharedExecutor executor;

    private final AtomicReference<MqttClientState> state;

    /**
     * Number of acquire() calls not yet matched by release(); read and written only while holding
     * the state monitor.
     */
    private int lockCount;

    /**
     * Bumped on every acquire so that a release task scheduled earlier can tell the executor was
     * reacquired in the meantime.
     */
    private long generation;

    private volatile ConnectionParameters notifier;

    private CipherSpec cipher;

    private CachedValue cachedValue;

    private boolean pending;

    private boolean enabled;

    public ClientConnectionSettings(final MqttVersion version, final Transport locationTransport, final CipherSpec cipher, final ExecutorSettingsImpl config, final TextHolder textHolder, final Options action, final CallbackList<RequestCallback> callback, final CallbackList<RequestFailCallback> failCallback) {
        super();
        this.version = version;
        this.locationTransport = locationTransport;
        this.config = config;
        this.textHolder = textHolder;
        this.action = action;
        this.callback = callback;
        this.failCallback = failCallback;
        // The builder receives this before state and cipher are assigned below, so anything it
        // reads from this during build() sees those fields still null.
        this.handler = HandlerFactory.INSTANCE.newBuilder().settings(this).build();
        this.state = new java.util.concurrent.atomic.AtomicReference<>(MqttClientState.DISCONNECTED);
        this.cipher = cipher;
    }

    public MqttVersion getVersion() {
        return version;
    }

    public Transport getLocationTransport() {
        return locationTransport;
    }

    public void setLocationTransport(Transport locationTransport) {
        this.locationTransport = locationTransport;
    }

    public ExecutorSettingsImpl getConfig() {
        return config;
    }

    public TextHolder getTextHolder() {
        return textHolder;
    }

    public Options getAction() {
        return action;
    }

    public CallbackList<RequestCallback> getCallback() {
        return callback;
    }

    public CallbackList<RequestFailCallback> getFailCallback() {
        return failCallback;
    }

    public ClientHandler getHandler() {
        return handler;
    }

    public SharedExecutor acquire() {
        SharedExecutor set;
        synchronized (state) {
            lockCount++;
            generation++;
            set = executor;
            // Only the first acquire after a full release borrows an executor; later ones reuse
            // the held one. Example: two acquires leave lockCount 2 with a single pooled executor.
            if (set == null) {
                set = ExecutorPool.INSTANCE.acquire(config.getExecutor(), config.getValue());
                executor = set;
            }
        }
        return set;
    }

    public void release() {
        synchronized (state) {
            lockCount--;
            // When the count reaches zero, the pool release is not done inline but scheduled on
            // the executor itself, capturing the current generation.
            if (lockCount == 0) {
                final SharedExecutor set = executor;
                final long scheduledGeneration = generation;
                set.execute(() -> {
                    synchronized (state) {
                        // If acquire() ran after this task was scheduled, generation has moved on
                        // and the executor is kept. Example: release schedules with generation 3,
                        // acquire bumps it to 4, so the task sees 3 != 4 and does nothing.
                        if (scheduledGeneration == generation) {
                            executor = null;
                            ExecutorPool.INSTANCE.release(config.getExecutor());
                        }
                    }
                });
            }
        }
    }

    public boolean executeIfActive(final Runnable action) {
        // Reads the volatile field once so the null check and the submit use the same executor;
        // returns false when none is held, otherwise whatever ExecutorUtils.tryExecute reports.
        final SharedExecutor set = executor;
        return set != null && ExecutorUtils.tryExecute(set, action);
    }

    @Override
    public MqttClientState getState() {
        return state.get();
    }

    public AtomicReference<MqttClientState> getStateRef() {
        return state;
    }

    public ConnectionParameters getNotifier() {
        return notifier;
    }

    public void setNotifier(ConnectionParameters notifier) {
        this.notifier = notifier;
    }

    public CipherSpec getCipher() {
        return cipher;
    }

    public void setCipher(CipherSpec cipher) {
        // An unequal cipher replaces the current one and clears cachedValue, so the cache never
        // outlives the cipher it was built for; an equal cipher leaves both untouched.
        if (!this.cipher.equals(cipher)) {
            this.cipher = cipher;
            this.cachedValue = null;
        }
    }

    public CachedValue getCachedValue() {
        return cachedValue;
    }

    public void setCachedValue(CachedValue cachedValue) {
        this.cachedValue = cachedValue;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
