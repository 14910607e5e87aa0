/*
 * Decides whether a new main instance is needed for the given init params: yes when none exists,
 * or when the existing one says these params should replace it.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.params.InitParams;

import o.getVisibleVirtualViews;

public final class SendbirdChatMainKt {
    public static final boolean shouldCreateNewMain(SendbirdChatMain sendbirdChatMain, InitParams initParams) {
        getVisibleVirtualViews.InstrumentAction(initParams, "initParams");
        return sendbirdChatMain == null || sendbirdChatMain.shouldBeReplacedWith$sendbird_release(initParams);
    }
}
