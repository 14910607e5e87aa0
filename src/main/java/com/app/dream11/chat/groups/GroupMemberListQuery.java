/*
 * Wraps a Sendbird MemberListQuery as an IChatGroupMemberList. Each subscription to
 * fetchMemberList asks the query for its next page. The data extractor converts every Member in
 * that page to an IGroupUser, and the page is emitted as one list before completion. Sendbird
 * errors are mapped by the same extractor and sent through onError. The query is shared across
 * calls, so hasMoreMember reflects the pages already fetched.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java.util.Collections;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public final class GroupMemberListQuery implements IChatGroupMemberList {
  private final ISendbirdDataExtractor dataExtractor;
  private final MemberListQuery query;

  public GroupMemberListQuery(MemberListQuery memberListQuery, ISendbirdDataExtractor iSendbirdDataExtractor) {
    this.query = memberListQuery;
    this.dataExtractor = iSendbirdDataExtractor;
  }

  @Override
  public boolean hasMoreMember() {
    return this.query.getHasNext();
  }

  @Override
  public Observable<List<IGroupUser>> fetchMemberList() {
    // Observable.create delays query.next until subscription, and each new subscription calls next
    // again.
    Observable<List<IGroupUser>> create = Observable.create((ObservableOnSubscribe<List<IGroupUser>>) observableEmitter ->
        this.query.next((list, sendbirdException) -> {
          // A disposed emitter gets nothing. Every branch checks isDisposed before emitting,
          // because the callback may arrive after the subscriber has gone.
          if (sendbirdException != null && !observableEmitter.isDisposed()) {
            observableEmitter.onError((Throwable) this.dataExtractor.mapErrorFromSendbird(sendbirdException));
            observableEmitter.onComplete();
          } else if (list != null) {
            if (!observableEmitter.isDisposed()) {
              Iterable<Member> iterable = list;
              Collection arrayList = new ArrayList();
              for (Member member : iterable) {
                // Members are converted in page order, one IGroupUser each.
                arrayList.add(this.dataExtractor.getGroupUser(member));
              }
              // The whole page is emitted as a single onNext, followed by completion.
              observableEmitter.onNext((List) arrayList);
              observableEmitter.onComplete();
            }
          } else if (!observableEmitter.isDisposed()) {
            // No result and no error: emit an empty member list
            observableEmitter.onNext(Collections.emptyList());
            observableEmitter.onComplete();
          }
        }));
    return create;
  }
}
