package com.app.dream11.chat.interfaces;

/** A message of a kind this app version can't show: the chat window shows a placeholder and takes no reaction taps on it. */
public interface IUnsupportedMessages extends IMessage {
}
