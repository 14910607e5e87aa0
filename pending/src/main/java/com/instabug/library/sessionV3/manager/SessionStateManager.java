/*
 * Holds the current session state and announces each change on the core event bus. Setting an
 * Active state publishes a started event, setting the Idle singleton publishes a finished event,
 * and any other state is stored without an event. Reads and writes lock on the single instance,
 * and the event is posted while the lock is held, so events go out in the order the states were
 * set.
 */
package com.instabug.library.sessionV3.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

/**
 * Single source of truth for Session state.
 *
 * Every state that is set posts V3SessionStarted (active state) or
 * V3SessionFinished (idle state) via IBGCoreEventPublisher.
 */
public final class SessionStateManager implements SessionStateStore {

    public static final SessionStateManager instance = new SessionStateManager();

    @Nullable
    private static volatile SessionState currentState;

    private SessionStateManager() {
    }

    @Override
    @Nullable
    public Session getSession() {
        SessionState snapshot;
        synchronized (this) {
            snapshot = currentState;
        }
        // Only an Active state carries a session; null is returned for any other state and before
        // the first setState call.
        return snapshot instanceof SessionState.Active
                ? ((SessionState.Active) snapshot).getSession()
                : null;
    }

    @Override
    public void setState(@NonNull SessionState state) {
        synchronized (this) {
            currentState = state;
            handleState(state);
        }
    }

    private void handleState(@NonNull SessionState state) {
        if (state instanceof SessionState.Active) {
            postSessionStarted();
        } else if (state.equals(SessionState.Idle.INSTANCE)) {
            postSessionFinished();
        }
        // Any other state posts no event.
    }

    private void postSessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    private void postSessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }
}
