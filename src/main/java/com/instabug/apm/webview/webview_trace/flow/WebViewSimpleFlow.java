/*
 * Tracks in the byte state whether a type 6 event has been followed by a type 7 event: 0 is reset,
 * 1 is waiting after type 6, and 2 is finished. Every event is accepted, and no pending event is
 * ever produced.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Completes when a type 7 event follows a type 6 event with no type 0-3 event between them.
public final class WebViewSimpleFlow implements WebViewEventFlow {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private byte state;

    private final void resetIfNotMarked() {
        if (this.state != 1) {
            this.resetState();
        }
    }

    private final void markComplete() {
        // A type 7 event without a preceding type 6 leaves state 0, so the flow does not finish.
        if (this.state != 0) {
            this.state = (byte) 2;
        }
    }

    private final void markPending() {
        this.state = (byte) 1;
    }

    private final void resetState() {
        this.state = (byte) 0;
    }

    @Override
    public boolean finished() {
        return this.state == 2;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        boolean accepted = true;
        switch (event.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.resetState();
                break;
            case 4:
            case 5:
            default:
                // Other event ids keep a waiting flow waiting but clear a finished one: the
                // sequence 6, 4, 7 finishes, while 6, 7, 4 ends back at 0.
                this.resetIfNotMarked();
                break;
            case 6:
                this.markPending();
                break;
            case 7:
                this.markComplete();
        }

        return accepted;
    }

    @Override
    public WebViewEvent getPendingEvent() {
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
