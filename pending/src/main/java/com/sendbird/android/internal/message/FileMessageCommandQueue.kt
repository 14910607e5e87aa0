/*
 * Sends each channel's pending file messages one at a time, in the order they were enqueued. Items
 * can be enqueued before their upload finishes, with a null command, and sendFileMessageWithOrder
 * dispatches only the head of a channel's queue once that head has a command. A per-channel flag
 * blocks a second dispatch until the current send's result arrives. sendFileMessage sends the
 * command through the channel manager's request queue, optionally with a blocking API fallback,
 * then builds a BaseFileMessage from the reply, refreshes user, member and cache state, and passes
 * the result to the item's handler. Completion clears the flag and re-enters to send the next
 * head.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    /**
     * Per-channel FIFO of items, keyed by the channel object. Each queue is also locked on itself
     * whenever it is added to, peeked or removed from.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()

    /**
     * True while a channel has a send in flight. It is checked and set under the lock on this, so
     * at most one send per channel runs at a time.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * The command stays null until the item is ready to send. The handler receives the outcome and
     * whether it came from the fallback API.
     */
    data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // Logs only the requestId of the pending message, not the whole message or the handler.
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, " +
                "useFallbackApi=${useFallbackApi}, command=${command})"
        }
    }

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // getOrPut creates the channel's queue on first use, and later items join the same queue.
        val queue = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(queue) { queue.add(item) }
        // Tries to send right away. It returns without sending if another send is in flight or the
        // head item is not ready yet.
        sendFileMessageWithOrder(channel)
    }

    /**
     * Matches by data-class equality over all four fields, including the current command. Removing
     * an item that was already dispatched has no effect.
     */
    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        sendingFileMessagesMap[channel]?.let { queue ->
            synchronized(queue) {
                queue.remove(item)
            }
        }
    }

    // Sends the queued file messages of a channel one at a time, in the order they were enqueued.
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // Synchronized is reentrant, so a completion that calls back into this method on the same
        // thread does not deadlock.
        synchronized(this) {
            if (isSendingFileMessageMap[channel] == true) {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
                return
            }

            // The flag is set before the queue is read, so concurrent calls for the same channel
            // return early at the check above.
            isSendingFileMessageMap[channel] = true

            val queue = sendingFileMessagesMap[channel] ?: run {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                return
            }

            // Peek and remove happen under the queue's own lock, so enqueue and remove cannot
            // interleave between them.
            val item = synchronized(queue) {
                queue.peek().also {
                    Logger.dev("sendFileMessageWithOrder: peeked: $it, ${it?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")
                    // A head item that is not ready blocks everything behind it, which keeps the
                    // order. For example, with A still uploading and B ready, nothing is sent.
                    // Once A gets its command and this method runs again, A is sent first and B
                    // follows on A's completion. The flag is cleared so that later call can
                    // proceed.
                    if (it == null || it.command == null) {
                        Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $it")
                        isSendingFileMessageMap[channel] = false
                        return
                    }
                    queue.remove(it)
                }
            }

            // Already known to be non-null from the check above; the elvis only gives a non-null
            // local.
            val command = item.command ?: return

            // On completion, the item's handler runs first, then the flag is cleared, then the
            // next head is tried.
            sendFileMessage(channel, command, item) { result, fromFallbackApi ->
                Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromFallbackApi")
                item.handler(result, fromFallbackApi)

                isSendingFileMessageMap[channel] = false
                sendFileMessageWithOrder(channel)
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        release: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // The fallback is built only when the item asks for it. isOpenChannel is read now, while
        // the current user is read only when the fallback runs.
        val handler = if (item.useFallbackApi) {
            val isOpenChannel = item.pendingMessage.isOpenChannel
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(
                    command.toSendFileMessageRequest(
                        isOpenChannel,
                        context.currentUser
                    )
                )
            }
        } else null

        // Assigned on every send, so a null also clears any handler left from an earlier use of
        // this command.
        command.fallbackApiHandler = handler

        channelManager.requestQueue.send(
            true,
            command,
            object : ResponseHandler {
                override fun onResult(result: Response<ReceiveSBCommand>) {
                    when (result) {
                        is Response.Success -> {
                            val value = result.value
                            // Any reply type other than ReceivedNewMessageCommand is reported as a
                            // malformed-data failure, with fromFallbackApi false.
                            if (value !is ReceivedNewMessageCommand) {
                                val exception = SendbirdMalformedDataException(
                                    "Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${value}"
                                ).also { Logger.w(it.message) }

                                val sendCommandResult: Response<BaseFileMessage> = Response.Failure(exception)
                                Logger.dev("send command result: $sendCommandResult, fromFallbackApi: ${false}")
                                when (sendCommandResult) {
                                    is Response.Success -> {
                                        sendCommandResult.value.apply {
                                            sendingStatus = SendingStatus.SUCCEEDED
                                            release(Either.Left(this), false)
                                        }
                                    }
                                    is Response.Failure -> {
                                        release(
                                            Either.Right(sendCommandResult.e),
                                            false
                                        )
                                    }
                                }
                                return
                            }

                            val receivedMessageResult: Response<BaseFileMessage> = try {
                                Logger.dev("handleNewMessageSent(command: $value, channel: ${channel.summarizedToString()})")
                                // The message is built from the reply. A result that is not a file
                                // message throws, and the catch below turns that into a Failure.
                                val message = MessageFactory.createMessage(channelManager.context, channelManager, value)
                                if (message !is BaseFileMessage) {
                                    val exception = SendbirdMalformedDataException(
                                        "Failed to create BaseMessage in handleNewMessageResponse() with command [${value.payload}]"
                                    ).also { Logger.w(it.message) }
                                    throw exception
                                }

                                val currentUser = channelManager.context.currentUser
                                // When the message was sent by the current user, that user's
                                // cached properties are refreshed from the sender.
                                if (BaseMessage.belongsTo(message, currentUser)) {
                                    val sender = message._sender
                                    if (sender != null && currentUser != null) {
                                        currentUser.updateProperties(sender)
                                    }
                                }

                                // Only group and feed channels get member, last-message and cache
                                // updates here.
                                if (channel is GroupChannel || channel is FeedChannel) {
                                    val channelChanged = channel.eitherGroupOrFeed { groupChannel ->
                                        val sender = message._sender
                                        val member = groupChannel.getMember(sender?.userId)
                                        if (sender != null && member != null) {
                                            member.updateProperties(sender)
                                        }
                                        // setLastMessageByCreatedAt reports whether the last
                                        // message changed. Only then is the channel upserted and
                                        // onChannelChanged broadcast, while the message itself is
                                        // always upserted and notified.
                                        val lastMessageUpdated = groupChannel.setLastMessageByCreatedAt(message)
                                        if (lastMessageUpdated) {
                                            channelManager.channelCacheManager.upsertChannel(channel)
                                        }
                                        channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(message))
                                        lastMessageUpdated
                                    }
                                    // Compared with true because eitherGroupOrFeed may yield null.
                                    if (channelChanged == true) {
                                        channelManager.broadcast {
                                            onChannelChanged(channel)
                                        }
                                    }
                                }

                                Response.Success(message)
                            } catch (e: SendbirdException) {
                                Response.Failure(e)
                            }

                            // Read from the reply, so the handler learns which path delivered the
                            // message.
                            val fromFallbackApi = value.fromFallbackApi

                            Logger.dev("send command result: $receivedMessageResult, fromFallbackApi: ${fromFallbackApi}")
                            when (receivedMessageResult) {
                                is Response.Success -> {
                                    receivedMessageResult.value.apply {
                                        // Status is set to SUCCEEDED before release, so the
                                        // handler sees the final status.
                                        sendingStatus = SendingStatus.SUCCEEDED
                                        release(Either.Left(this), fromFallbackApi)
                                    }
                                }
                                is Response.Failure -> {
                                    release(
                                        Either.Right(receivedMessageResult.e),
                                        fromFallbackApi
                                    )
                                }
                            }
                        }
                        is Response.Failure -> {
                            // A failed send carries its own fromFallbackApi flag, which is passed
                            // through unchanged.
                            val fromFallbackApi = result.fromFallbackApi
                            Logger.dev("send command result: $result, fromFallbackApi: ${fromFallbackApi}")

                            release(Either.Right(result.e), fromFallbackApi)
                        }
                    }
                }
            }
        )
    }

    /**
     * Blocks the calling thread on get() until the API request finishes. Any exception from
     * sending or waiting is wrapped in a SendbirdException, and a Failure response rethrows its
     * own exception.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val apiResponse = try {
            context.requestQueue.send(request, request.requestId)
                .get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (apiResponse) {
            is Response.Success -> {
                // The API's success value is turned back into text and wrapped as a received
                // file-message command, passing true.
                ReceivedFileMessageCommand(apiResponse.value.toString(), true)
            }

            is Response.Failure -> {
                throw apiResponse.e
            }
        }
    }
}
