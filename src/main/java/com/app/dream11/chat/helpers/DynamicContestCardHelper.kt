/*
 * Flags the dynamic contest card on each chat message as stale once the card's match is no longer
 * active. Sections are flattened into message view models on the Android main thread. The returned
 * Disposable lets the caller cancel the walk.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import common.MessageSection as ChatMessageSection
import io.reactivex.disposables.Disposable
import common.MatchStatusUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DynamicContestCardHelper {

    // Marks the dynamic contest card of every message whose match is no longer active as stale.
    fun updateCurrentContestJoinedCardData(
        listOfMessages: ObservableList<ChatMessageSection<ChatMessageSectionKey, ChatMessageVM>>,
    ): Disposable {
        // Flattening turns, for example, 2 sections of 3 messages into 6 emissions. Subscribing on
        // the main-thread scheduler posts the walk to the main looper instead of running it inside
        // this call.
        return Observable.fromIterable(listOfMessages).map { it.getItems() }.flatMapIterable { it }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val chatContestDynamicCard = it.chatDynamicContestCard
                if (chatContestDynamicCard == null || MatchStatusUtils.isActive(
                        chatContestDynamicCard.matchStatus
                    )
                ) return@subscribe
                chatContestDynamicCard.markDataAsStale()
            }
    }
}
