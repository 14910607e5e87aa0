package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.AdminMessageTemplate;

/** An admin message laid out from a template, which may ask for a push notification. */
public interface IAdminTemplateMessage extends IMessage {
    AdminMessageTemplate getAdminMessageTemplateMessage();

    boolean getShouldShowPush();

    boolean isAutomaticContestAdminMessage();
}
