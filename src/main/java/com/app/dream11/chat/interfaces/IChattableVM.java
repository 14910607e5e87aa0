package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;

/**
 * A chat window's page view model (the group or one-to-one window's): its message list and its input bar. A Java
 * interface, as its readers use both the getter and the property form.
 */
public interface IChattableVM {
    BaseChatWindowVM getBaseChatWindowVM();

    ChatWindowInputBarVM chatInputbarVM();
}
