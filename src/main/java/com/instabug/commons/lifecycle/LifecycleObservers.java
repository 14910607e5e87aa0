/*
 * Keeps a registry of Observer instances in an insertion-ordered set, together with the
 * ScheduledExecutorService supplied at construction. Adding an observer that is already present
 * leaves a single entry, and removing one that is absent has no effect.
 */
package com.instabug.commons.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObservers {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private final ScheduledExecutorService executor;

    /**
     * Membership follows equals and hashCode, and iteration follows the order in which observers
     * were first added.
     */
    private final Set<Observer> observers = new LinkedHashSet();

    public interface Observer {
    }

    /**
     * A null executor fails the Intrinsics check immediately instead of being stored.
     */
    public LifecycleObservers(ScheduledExecutorService notificationExecutor) {
        Intrinsics.checkNotNullParameter(notificationExecutor, "notificationExecutor");
        this.executor = notificationExecutor;
    }

    public final void addObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.add(observer);
    }

    public final void removeObserver(Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.remove(observer);
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor; the marker argument is unused
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
