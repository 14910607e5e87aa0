/*
 * Paged source of chat channels: fetchGroupList emits channel data, hasMoreGroups reports
 * remaining pages.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

public interface IChatGroupList {
    Observable<ChannelData> fetchGroupList();

    boolean hasMoreGroups();

    void dispose();
}
