package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import runtime.ConstructorMarker;
import runtime.NullChecks;

public final class LifecycleObservers {

    public static final Companion Companion = new Companion((ConstructorMarker) null);

    private final ScheduledExecutorService executor;

    /**
     * A LinkedHashSet keeps observers in the order they were added and ignores adding the same
     * observer twice.
     */
    private final Set<Observer> observers = new LinkedHashSet();

    public interface Observer {
    }

    public LifecycleObservers(ScheduledExecutorService notificationExecutor) {
        // A null executor fails this check at construction time.
        NullChecks.checkParameterNotNull(notificationExecutor, "notificationExecutor");
        this.executor = notificationExecutor;
    }

    public final void addObserver(Observer observer) {
        NullChecks.checkParameterNotNull(observer, "observer");
        observers.add(observer);
    }

    public final void removeObserver(Observer observer) {
        NullChecks.checkParameterNotNull(observer, "observer");
        // Removing an observer that was never added does nothing.
        observers.remove(observer);
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor; the marker argument is unused
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
