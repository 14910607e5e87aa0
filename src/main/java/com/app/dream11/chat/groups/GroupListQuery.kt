/*
 * Adapts a Sendbird GroupChannelCollection to IChatGroupList and exposes each page load as an
 * RxJava Observable of ChannelData. Each subscription to fetchGroupList runs one loadMore. The
 * returned group channels are mapped to BaseChatChannel and emitted as one INSERT batch, then the
 * Observable completes. In automator builds the list comes from MobitoSendbird instead.
 * hasMoreGroups tells callers whether another fetch can return more.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatGroupList
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.sendbird.android.collection.GroupChannelCollection
import common.BuildConfigs
import common.sendbirdConfig
import io.reactivex.Observable

class GroupListQuery(
    private val query: GroupChannelCollection,
    private val dataExtractor: ISendbirdDataExtractor
) : IChatGroupList {

    /**
     * Lazy, so it is only built when the automator branch first needs it.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(
            sendbirdConfig,
            dataExtractor
        )
    }

    /**
     * Makes dispose idempotent: query.dispose runs at most once per instance.
     */
    private var isDisposed: Boolean = false

    override fun fetchGroupList(): Observable<ChannelData> {
        return Observable.create { emitter ->
            if (BuildConfigs.isAutomatorBuild) {
                emitter.onNext(ChannelData(mobitoSendbird.getChatList(), ChannelEvent.INSERT))
            } else {
                // loadMore answers through a callback, so the subscriber may already have disposed
                // by the time it runs; each emission is therefore guarded.
                query.loadMore { it, e ->
                    if (!emitter.isDisposed) {
                        if (e != null) {
                            // Handles the exception.
                            if (!emitter.isDisposed)
                                // Sendbird exceptions are translated by dataExtractor, so
                                // subscribers receive its mapped error type.
                                emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                        } else {

                            val items = arrayListOf<BaseChatChannel>()
                            // A null result gives an empty INSERT batch, not an error.
                            it?.forEach { item ->
                                items.add(
                                    ChatFeatureContants.getChannelFromGroupChannel(
                                        item,
                                        dataExtractor
                                    )
                                )
                            }
                            if (!emitter.isDisposed)
                                emitter.onNext(ChannelData(items, ChannelEvent.INSERT))
                        }
                        // After onError the emitter reports itself disposed, so only the success
                        // path reaches onComplete.
                        if (!emitter.isDisposed)
                            emitter.onComplete()
                    }
                }
            }
        }
    }

    override fun hasMoreGroups(): Boolean = query.hasMore

    override fun dispose() {
        if (!isDisposed) {
            query.dispose()
            isDisposed = true
        }
    }
}
