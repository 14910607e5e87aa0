/*
 * Tracks a web-view event sequence as a state machine in the byte state: 0 fresh, 1 idle, 2
 * started, 3 marked inside a started sequence, and 4 complete. accept dispatches on the event
 * type, and each handler moves the state and reports acceptance. getResult hands back the forced
 * copy of the marking type 0 event once state 4 is reached.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.RecordableWebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;

public final class WebViewSequenceFlow implements WebViewEventFlow {
    public static final Companion Companion = new Companion((dispatchHoverEvent) null);
    // Complete once the state reaches 4.
    private WebViewEvent pendingEvent;
    private byte state;

    private final boolean isCompletableEvent(WebViewEvent event) {
        Object notRecorded;
        if (event instanceof RecordableWebViewEvent) {
            notRecorded = ((RecordableWebViewEvent) event).isRecorded() ^ true;
        } else {
            notRecorded = null;
        }

        // True only for a RecordableWebViewEvent that is not yet recorded; any other kind of event
        // yields false.
        return (Boolean) (notRecorded == null ? false : notRecorded);
    }

    private final boolean advanceIdle() {
        byte currentState = this.state;
        boolean shouldReset;
        // States 2 and 3 survive unrelated events; every other state, including a completed 4,
        // drops back to idle and loses its pending event.
        if (currentState != 2 && currentState != 3) {
            shouldReset = true;
        } else {
            shouldReset = false;
        }

        if (shouldReset) {
            this.resetToIdle();
        }

        return true;
    }

    private final boolean onMarkedEvent(WebViewEvent event) {
        byte currentState = this.state;
        byte nextState;
        // From state 2 a type 0 event moves to 3; on a fresh flow in state 0 it only moves to
        // idle; from 1, 3 or 4 it completes at once.
        if (currentState == 2) {
            nextState = 3;
        } else if (currentState == 0) {
            this.resetToIdle();
            return true;
        } else {
            nextState = 4;
        }

        this.state = nextState;
        // Returning false rejects the type 0 event, so a composite flow stops passing it to the
        // flows after this one.
        this.pendingEvent = event.withForced((Boolean) true);
        return false;
    }

    private final boolean startSequence() {
        this.state = (byte) 2;
        this.pendingEvent = null;
        return true;
    }

    private final boolean onSequenceEvent(WebViewEvent event) {
        boolean accepted;
        // For example, type 4 moves the state to 2 and type 0 moves it to 3; an unrecorded
        // recordable type 5 event then reaches 4 and is rejected, while any other type 5 event
        // resets to idle.
        if (this.state == 3 && this.isCompletableEvent(event)) {
            this.state = (byte) 4;
            accepted = false;
        } else {
            this.resetToIdle();
            accepted = true;
        }

        return accepted;
    }

    private final void resetToIdle() {
        this.state = (byte) 1;
        this.pendingEvent = null;
    }

    @Override
    public boolean isComplete() {
        return this.state == 4;
    }

    @Override
    public boolean accept(WebViewEvent event) {
        getVisibleVirtualViews.InstrumentAction(event, "event");
        boolean accepted;
        switch (event.getType()) {
            case 0:
                accepted = this.onMarkedEvent(event);
                break;
            case 1:
            case 2:
            case 3:
                accepted = this.advanceIdle();
                break;
            case 4:
                accepted = this.startSequence();
                break;
            case 5:
                accepted = this.onSequenceEvent(event);
                break;
            default:
                accepted = this.advanceIdle();
        }

        return accepted;
    }

    @Override
    public WebViewEvent getResult() {
        WebViewEvent result = this.pendingEvent;
        if (result != null ? this.isComplete() : false) {
            result = this.pendingEvent;
        } else {
            result = null;
        }

        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dispatchHoverEvent marker) {
            this();
        }
    }
}
