package com.app.dream11.chat.interfaces;

/** A one-to-one chat channel: the other member and both sides' invitation state. */
public interface IOneToOneChatChannel extends IChatChannel {
    IGroupUser getOpponent();
    boolean amInInvitedState();
    boolean amInJoinedState();
    boolean isOpponentInInvitedState();
    boolean isOpponentInJoinedState();
    boolean isDM();
    boolean isGhostChannel();
}
