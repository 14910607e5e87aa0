/*
 * Closes chat notifications once the SDK state becomes DISABLED: the owner is dismissed and
 * released, and its notification view, if any, is hidden.
 */
package com.instabug.chat.notification;

import com.instabug.library.InstabugState;

import o.performPrivateCommand;

class StateListener implements performPrivateCommand {

    final ChatNotificationManager owner;

    StateListener(ChatNotificationManager owner) {
        this.owner = owner;
    }

    public void onStateChanged(InstabugState state) {
        if (state == InstabugState.DISABLED) {
            owner.dismiss();
            owner.release();
            if (owner.notificationView != null) {
                owner.notificationView.hide();
            }
        }
    }

    @Override
    public void accept(Object argument) {
        // Entry point for delivered states; any argument that is not an InstabugState throws
        // ClassCastException.
        onStateChanged((InstabugState) argument);
    }

}
