package com.app.dream11.chat.interfaces;

/** A message whose content is text. */
public interface ITextMessage extends IMessage {
}
