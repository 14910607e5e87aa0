package com.app.dream11.chat.interfaces;

/** A message from the chat service's admin, of a numbered kind. */
public interface IAdminMessage extends IMessage {
    int getMessageType();

    void setMessageType(int type);
}
