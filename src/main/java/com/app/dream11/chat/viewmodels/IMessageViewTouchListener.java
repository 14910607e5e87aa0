/*
 * Receives touch gestures on a chat message; long press and double tap must be implemented, while
 * single click is optional.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public interface IMessageViewTouchListener {

    void onMessageLongPressed(MotionEvent motionEvent);

    void onMessageDoubleTapped(MotionEvent motionEvent);

    /**
     * The default only rejects a null event, so implementers may ignore single clicks.
     */
    default void onMessageSingleClicked(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
    }
}
