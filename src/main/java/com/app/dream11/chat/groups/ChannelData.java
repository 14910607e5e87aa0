/*
 * Holds a list of chat channels together with a ChannelEvent; the list reference is kept as
 * passed, not copied.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

public final class ChannelData {
  private final List<IChatChannel> chatChannelList;
  private final ChannelEvent event;

  public ChannelData(List<? extends IChatChannel> list, ChannelEvent channelEvent) {
    // The unchecked cast lets a list of any IChatChannel subtype be stored and returned as
    // List<IChatChannel>.
    this.chatChannelList = (List<IChatChannel>) list;
    this.event = channelEvent;
  }

  public final List<IChatChannel> getChatChannelList() {
    return this.chatChannelList;
  }

  public final ChannelEvent getEvent() {
    return this.event;
  }
}
