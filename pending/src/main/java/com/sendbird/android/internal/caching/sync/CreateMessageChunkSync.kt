/*
 * Builds a message chunk for one channel around a starting timestamp, fetching through the
 * inherited runInDirection in the next and previous directions and combining both results with
 * mergedOrNew. run holds the instance lock for the whole pass. It ends at once as DONE when the
 * channel's current chunk already contains the start timestamp; otherwise the lifecycle goes to
 * RUNNING and then to DONE or DISPOSED. The fetched chunk is first offered to the channel for
 * merging. If the merge fails, the chunk replaces the existing one only when there was none or the
 * existing one is older. Each change to the chunk is upserted into the channel cache.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

internal class CreateMessageChunkSync internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit) {
    /**
     * The tag is the runtime simple class name, or empty when the class has none.
     */
    override val tag get() = this::class.simpleName.orEmpty()

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        // Concurrent calls to run on the same instance are serialized, so runLoopHandler and the
        // lifecycle are changed by one pass at a time.
        synchronized(this) {
            runLoopHandler = handler
            // This is null when eitherGroupOrFeed yields null, and the code below treats that the
            // same as having no chunk.
            val currentChunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs"
                )
                groupChannel.messageChunk
            }

            // No fetch is made when the existing chunk already covers startingTs.
            if (currentChunk?.contains(startingTs) == true) {
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)"
                )
                changeLifecycle(SyncLifeCycle.DONE)
                return
            }
            changeLifecycle(SyncLifeCycle.RUNNING)
            // an Exception disposes the sync, any other Throwable still ends it as done
            var error: SendbirdException? = null
            try {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
                val newChunk = createNewChunk(startingTs)
                // A null result leaves the channel and the cache untouched and still ends the sync
                // as DONE.
                if (newChunk == null) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    return
                }

                // currentChunk was read before fetching. A new chunk that neither merges nor is
                // newer than it is dropped; when there was no chunk at all, the new one is set.
                if (!tryMergeWithCurrentChunk(newChunk) && (currentChunk == null || currentChunk.isOlderThan(newChunk))) {
                    channel.eitherGroupOrFeed { groupChannel ->
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                        groupChannel.resetMessageChunk(newChunk)
                    }
                    // The upsert writes the replaced chunk into the channel cache.
                    channelManager.channelCacheManager.upsertChannel(channel)
                }
            } catch (e: Exception) {
                // The error is wrapped so that the rethrow below matches the declared
                // SendbirdException.
                error = SendbirdException(e)
            } catch (e: Throwable) {
                changeLifecycle(SyncLifeCycle.DONE)
                throw e
            }

            // The state is set to DISPOSED before the error is rethrown, so the lifecycle is
            // already final when the caller sees the exception.
            error?.let {
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw it
            }
            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
            )
        }
    }

    private fun createNewChunk(ts: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $ts")
        // With the default startingTs of Long.MAX_VALUE no NEXT fetch is made, so nextChunk stays
        // null and only the PREV result feeds mergedOrNew.
        val nextChunkResult =
            if (ts != Long.MAX_VALUE) runInDirection(Direction.NEXT, ts, false)
            else null
        val prevChunkResult = runInDirection(Direction.PREV, ts, false)
        val nextChunk = nextChunkResult
        val prevChunk = prevChunkResult
        // This may be null, and run treats a null chunk as nothing to store.
        val newChunk = mergedOrNew(nextChunk, prevChunk)

        Logger.devt(
            PredefinedTag.MESSAGE_SYNC,
            "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk"
        )
        return newChunk
    }

    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean {
        // This returns true only when updateMessageChunk accepted the chunk; it returns false when
        // it did not, or when eitherGroupOrFeed yields null.
        return channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.messageChunk}, newChunk: $newChunk"
            )
            if (groupChannel.updateMessageChunk(newChunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.messageChunk}")
                // A successful merge is persisted right away, so run's replace branch is skipped.
                channelManager.channelCacheManager.upsertChannel(channel)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        // The copy takes the given arguments but keeps this instance's createdAt value.
        return CreateMessageChunkSync(
            context,
            channelManager,
            channel,
            startingTs,
            prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs,
            fetchLimit
        ).also { copy ->
            copy.createdAt.set(createdAt.get())
        }
    }

    override fun toString() = "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
}
