/*
 * Paged source of group members: fetchMemberList emits IGroupUser lists, hasMoreMember reports
 * remaining pages.
 */
package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

public interface IChatGroupMemberList {

    Observable<List<IGroupUser>> fetchMemberList();

    boolean hasMoreMember();
}
