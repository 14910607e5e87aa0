/*
 * Groups the child view models of a one-to-one chat screen (message window, toolbar, input bar,
 * banner) and ties them to the current chat channel. Assigning a channel pushes its name, picture
 * and draft into the toolbar and input bar, so those children show whichever channel was set last.
 * The observable flags and fields below are only held and exposed for binding, and this class
 * reads none of them.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OneToOneChatVM implements IChattableVM {

    private final BaseChatWindowVM chatWindowVM;

    private final ChatToolbarVM chatToolbarVM;

    private final ChatWindowInputBarVM chatInputbarVM;
    private final H2hBannerVm h2hBannerVm;

    private final boolean isOneToOneChatDisabled;

    /**
     * Nullable and starts null; it changes only through setOneToOneChatChannel, which keeps the
     * child view models in step with it.
     */
    private IOneToOneChatChannel oneToOneChatChannel;

    /**
     * Starts holding null, and every bottom-state flag below starts false, so the bottom area
     * shows nothing until a caller sets them.
     */
    private final RxObservableField<OneToOneChatBottomInfo> bottomCTA = new RxObservableField<>(
                                                           (OneToOneChatBottomInfo) null);
    private final ObservableBoolean shouldShowBottomCTA = new ObservableBoolean(false);
    private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM = new ObservableField<>();
    private final ObservableBoolean shouldShowBottomAcceptance = new ObservableBoolean(false);
    private final ObservableBoolean shouldShowChatInputbar = new ObservableBoolean(false);
    private final ObservableBoolean shouldShowBottomStateLoader = new ObservableBoolean(false);

    public OneToOneChatVM(BaseChatWindowVM baseChatWindowVM, ChatToolbarVM chatToolbarVM,
                      ChatWindowInputBarVM chatWindowInputBarVM, H2hBannerVm h2hBannerVM,
                      boolean isOneToOneChatDisabled) {
        // The toolbar, input bar and window view models are used in setOneToOneChatChannel, so
        // rejecting null here avoids a later NullPointerException there.
        Intrinsics.checkNotNullParameter(baseChatWindowVM, "chatWindowVM");
        Intrinsics.checkNotNullParameter(chatToolbarVM, "chatToolbarVM");
        Intrinsics.checkNotNullParameter(chatWindowInputBarVM, "chatInputbarVM");
        Intrinsics.checkNotNullParameter(h2hBannerVM, "h2hBannerVm");
        this.chatWindowVM = baseChatWindowVM;
        this.chatToolbarVM = chatToolbarVM;
        this.chatInputbarVM = chatWindowInputBarVM;
        this.h2hBannerVm = h2hBannerVM;
        this.isOneToOneChatDisabled = isOneToOneChatDisabled;
    }

    // Bit 0x10 of the mask means isOneToOneChatDisabled was not given and defaults to false.
    public OneToOneChatVM(BaseChatWindowVM baseChatWindowVM, ChatToolbarVM chatToolbarVM,
                      ChatWindowInputBarVM chatWindowInputBarVM, H2hBannerVm h2hBannerVM,
                      boolean isOneToOneChatDisabled, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is read, and other mask bits leave the given arguments unchanged; for
        // example, a mask of 0x10 with true passed still yields false for the disabled flag.
        this(baseChatWindowVM, chatToolbarVM, chatWindowInputBarVM, h2hBannerVM,
                (defaultsMask & 0x10) != 0 ? false : isOneToOneChatDisabled);
    }

    public final BaseChatWindowVM getChatWindowVM() {
        return this.chatWindowVM;
    }

    public final ChatToolbarVM getChatToolbarVM() {
        return this.chatToolbarVM;
    }

    public final ChatWindowInputBarVM getChatInputbarVM() {
        return this.chatInputbarVM;
    }

    public final H2hBannerVm getH2hBannerVm() {
        return this.h2hBannerVm;
    }

    public final boolean isOneToOneChatDisabled() {
        return this.isOneToOneChatDisabled;
    }

    public final IOneToOneChatChannel getOneToOneChatChannel() {
        return this.oneToOneChatChannel;
    }

    /**
     * Accepts null: the channel is passed on as is, and the title, picture and draft then fall
     * back to their empty values.
     */
    public final void setOneToOneChatChannel(IOneToOneChatChannel oneToOneChatChannel) {
        this.oneToOneChatChannel = oneToOneChatChannel;
        // The same object serves as the general chat channel for the message window.
        this.chatWindowVM.setChatChannel$app((IChatChannel) oneToOneChatChannel);
        ObservableField<String> chatTitle = this.chatToolbarVM.getChatTitle();
        IOneToOneChatChannel titleChannel = this.oneToOneChatChannel;
        String channelName;
        // A missing channel and a missing name both set the title to null instead of leaving the
        // previous channel's name in place.
        if (titleChannel == null || (channelName = titleChannel.getChannelName()) == null) {
            channelName = null;
        }
        chatTitle.set(channelName);
        ObservableField<String> chatPic = this.chatToolbarVM.getChatPic();
        IOneToOneChatChannel picChannel = this.oneToOneChatChannel;
        String profileUrl;
        // The picture uses the same fallback, so null clears any earlier profile URL.
        if (picChannel == null || (profileUrl = picChannel.getChannelProfileUrl()) == null) {
            profileUrl = null;
        }
        chatPic.set(profileUrl);
        ChatWindowInputBarVM chatWindowInputBarVM = this.chatInputbarVM;
        IOneToOneChatChannel draftChannel = this.oneToOneChatChannel;
        String draftedMessage;
        // Unlike the title and picture, the draft falls back to an empty string, so the input bar
        // text is never set to null; a channel with no draft clears any previously typed text.
        if (draftChannel == null || (draftedMessage = draftChannel.getDraftedMessage()) == null) {
            draftedMessage = "";
        }
        chatWindowInputBarVM.setTypedText(draftedMessage);
    }

    /**
     * Interface accessor that returns the same window view model as getChatWindowVM.
     */
    @Override
    public BaseChatWindowVM getBaseChatWindowVM() {
        return this.chatWindowVM;
    }

    /**
     * Returns the same object as getChatInputbarVM.
     */
    @Override
    public ChatWindowInputBarVM chatInputbarVM() {
        return this.chatInputbarVM;
    }

    public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
        return this.bottomCTA;
    }

    public final ObservableBoolean getShouldShowBottomCTA() {
        return this.shouldShowBottomCTA;
    }

    public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
        return this.oneToOneChatAcceptanceVM;
    }

    public final ObservableBoolean getShouldShowBottomAcceptance() {
        return this.shouldShowBottomAcceptance;
    }

    public final ObservableBoolean getShouldShowChatInputbar() {
        return this.shouldShowChatInputbar;
    }

    public final ObservableBoolean getShouldShowBottomStateLoader() {
        return this.shouldShowBottomStateLoader;
    }
}
