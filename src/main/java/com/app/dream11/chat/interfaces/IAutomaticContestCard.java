package com.app.dream11.chat.interfaces;

/** An admin template message that carries a contest card. */
public interface IAutomaticContestCard extends IAdminTemplateMessage, IContestCardMessage {
}
