/*
 * Grows a channel's cached message chunk outward. run takes the chunk from a group or feed
 * channel, fetches newer messages from the chunk's latest timestamp, then fetches older ones from
 * its oldest timestamp. It then moves the sync lifecycle to DONE or DISPOSED depending on the
 * outcome. Both loop settings default to Either.Left(1), and -1 is always passed to the base class
 * as the timestamp. copy rebuilds the sync with new settings but keeps the original creation time.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * Sync that extends the channel's existing MessageChunk in both directions.
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(context, channelManager, channel, -1, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit) {
    override val tag: String get() = this::class.simpleName.orEmpty()

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        // Locking on this instance keeps a second run call from replacing the handler or
        // overlapping the two directional passes.
        synchronized(this) {
            super.runLoopHandler = handler

            // The lifecycle becomes RUNNING only when this lambda runs; a null chunk still ends in
            // DISPOSED in the else branch below.
            val chunk = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
                )
                changeLifecycle(SyncLifeCycle.RUNNING)
                return@eitherGroupOrFeed groupChannel.messageChunk
            }

            if (chunk != null) {
                var exception: SendbirdException? = null
                try {
                    Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $chunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
                    // NEXT runs before PREV, so if the NEXT pass throws, the PREV pass never
                    // starts.
                    runInDirection(Direction.NEXT, chunk.latestTs)
                    runInDirection(Direction.PREV, chunk.oldestTs)
                } catch (e: Exception) {
                    // Ordinary exceptions are wrapped and rethrown after the lifecycle becomes
                    // DISPOSED, while other throwables such as Errors set DONE and propagate
                    // unwrapped.
                    exception = SendbirdException(e)
                } catch (t: Throwable) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    throw t
                }
                if (null != exception) {
                    changeLifecycle(SyncLifeCycle.DISPOSED)
                    throw exception
                } else {
                    changeLifecycle(SyncLifeCycle.DONE)
                    Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
                }
            } else {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }
    }

    /**
     * The ts argument is not forwarded, and createdAt is copied so the new instance keeps this
     * one's creation time.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        ts: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        return ExtendMessageChunkSync(
            context,
            channelManager,
            channel,
            prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs,
            fetchLimit
        ).also { it.createdAt.set(createdAt.get()) }
    }

    override fun toString() = "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
}
