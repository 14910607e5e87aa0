/*
 * Stores chat messages in an encrypted SQLite table. Each row keeps searchable columns (channel
 * URL, ids, timestamps, sending and notification status, type, sender, parent id, poll id,
 * auto-resend flag) next to a serialized copy of the whole message. Writes use the writer handle,
 * and multi-step changes run inside cipherTransaction. List reads use the reader handle through
 * SQLiteQueryBuilder filters built by createQueryBuilder and applyTo. Rows are written only
 * through toContentValues and read back only through cursorToEntity. upsert is the central write
 * path: it drops an unsent local copy, inserts, falls back to a timestamp-guarded update, then
 * refreshes stored replies of a parent.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder
import kotlin.io.use
import kotlin.reflect.KClass

/**
 * Both handles go to the base provider. Deletes, VACUUM and transactions here use writer, and the
 * SQLiteQueryBuilder reads use reader.
 */
internal class SqlcipherMessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    /**
     * The same table name is written out again in createQueryBuilder, so the two must be changed
     * together.
     */
    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Counts by opening a cursor over the whole table and reading its row count; a null cursor
     * counts as 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        return query(
            tableName,
            null,
            null,
            null,
            null,
            null
        )?.use(Cursor::getCount) ?: 0
    }

    /**
     * With a null sendingStatus every row of the channel is counted; otherwise only rows whose
     * sending_status column equals that status's value.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus"
        )

        val selection: String
        val selectionArgs: Array<String>

        if (sendingStatus == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
        }

        return query(
            tableName,
            null,
            selection,
            selectionArgs,
            null,
            null
        )?.use {
            val count = it.count
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::count(). count: $count"
            )
            count
        } ?: 0
    }

    /**
     * Counts the channel's rows whose created_at lies inside its synced chunk, both ends
     * inclusive. For example, chunk 100..200 counts rows at 100, 150 and 200 but not one at 201.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val messageChunk = channel.eitherGroupOrFeed { it.messageChunk }

        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.getUrl()}). chunk=$messageChunk"
        )

        // When the chunk lookup gives null, no query runs and the result is 0.
        return messageChunk?.let {
            query(
                tableName,
                null,
                "channel_url = ? AND created_at >= ? AND created_at <= ?",
                arrayOf(
                    channel.getUrl(),
                    messageChunk.oldestTs.toString(),
                    messageChunk.latestTs.toString()
                ),
                null,
                null
            )?.use {
                val count = it.count
                Logger.devt(
                    PredefinedTag.DB,
                    ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count"
                )
                count
            }
        } ?: 0
    }

    /**
     * Removes every row of every channel in one statement; it opens no transaction and runs no
     * VACUUM.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete(tableName, null, null)
    }

    /**
     * Returns the number of deleted rows paired with the total byte size of their serialized_data.
     * Bytes are measured only when a status is given; with a null status the second value stays 0
     * even when rows are deleted.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus"
        )

        var whereClause = "channel_url = ?"
        var whereArgs = arrayOf(channelUrl)
        var fetchSize = 0L

        if (sendingStatus != null) {
            whereClause += " AND sending_status = ?"
            whereArgs += sendingStatus.value
            // This query selects the same channel and status as the where clause of the delete
            // below, so the summed sizes belong to the rows about to be removed.
            createQueryBuilder(channelUrl, sendingStatus)
                .query(
                    reader,
                    DbSet.MESSAGE_COLUMNS_SERIALIZE,
                    null,
                    null,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (!cursor.isAfterLast) cursor.moveToFirst()

                    // Adds each row's blob length; for example, three rows of 120, 80 and 300
                    // bytes give 500.
                    while (!cursor.isAfterLast) {
                        fetchSize += cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data")).size
                        cursor.moveToNext()
                    }
                }
        }

        return delete(tableName, whereClause, whereArgs) to fetchSize
    }

    /**
     * Runs the per-channel deletes in one writer transaction and adds up both parts of each
     * result. For example, (2, 500) and (1, 40) give (3, 540); an empty list gives (0, 0).
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus"
        )

        var affectedRows = 0
        var fetchSize = 0L

        return writer.cipherTransaction {
            channelUrls.forEach {
                val deleteResult = deleteAll(it, sendingStatus)
                affectedRows += deleteResult.first
                fetchSize += deleteResult.second
            }
            affectedRows to fetchSize
        }
    }

    /**
     * VACUUM rewrites the database file to reclaim pages freed by deletes. No delete in this class
     * calls it, so space comes back only when a caller invokes this.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * An empty list returns 0 before any transaction starts. Otherwise one DELETE per id runs
     * inside a single transaction. Ids with no stored row add 0, and a repeated id deletes once
     * and then adds 0.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) {
            return 0
        }

        var affectedRows = 0
        return writer.cipherTransaction {
            messageIds.forEach {
                val count = delete(
                    tableName,
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, it.toString())
                )
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$it] affectedRows : $count")
                affectedRows += count
            }
            affectedRows
        }
    }

    /**
     * The bound is inclusive, so a message created exactly at ts is removed too. This is a single
     * statement with no transaction.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val count = delete(
            tableName,
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        )
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $count")
        return count
    }



    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        // The column values are built from the incoming message before the transaction opens.
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            // Drops any not-yet-succeeded row with the same request id. A pending or failed local
            // copy is therefore replaced by this message rather than kept as a second row.
            deleteLocalMessage(channelUrl, message)
            // When the insert violates a table constraint, insertOrThrow throws
            // SQLiteConstraintException and the guarded update takes over. That update leaves the
            // row alone if its stored updated_at is newer.
            var result = try {
                super.insertOrThrow(tableName, contentValues)
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            // Stored replies are refreshed only when the result is not -1 and the message reports
            // child messages. The refresh uses the message's own channelUrl.
            if (result != -1L && message.hasChildMessages()) {
                updateParentMessageInChildMessages(message.channelUrl, message)
            }
            result
        }
    }

    /**
     * Finds each stored reply whose parent_message_id equals this message's id, applies the parent
     * to it and writes it back through update. The reply's updatedAt is unchanged, so update's
     * updated_at guard still matches its own row. Rows that cursorToEntity cannot decode are
     * skipped.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, message: BaseMessage) {
        Logger.devt(PredefinedTag.DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${message.messageId}")
        query(
            tableName,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND parent_message_id = ?",
            arrayOf(channelUrl, message.messageId.toString()),
            null
        )?.use { cursor ->
            if (!cursor.isAfterLast) cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.apply {
                    applyParentMessage(message)
                    update(channelUrl, this)
                }
                cursor.moveToNext()
            }
        }
    }

    /**
     * Gives one Boolean per input message, in input order. Each is true when at least one unsent
     * row with that request id was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map { message ->
                deleteLocalMessage(channelUrl, message)
            }
        }
    }

    /**
     * Matches on request id and excludes SUCCEEDED rows, so a delivered row that shares the
     * request id is never removed here.
     */
    private fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            tableName,
            "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        ) >= 1
    }

    /**
     * Returns the request ids of only those messages whose rows were actually deleted. For
     * example, three inputs where one is PENDING and one has no stored row give a single id.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.getUrl()}, messages: ${messages.size}")
        return writer.cipherTransaction {
            messages.filter { message ->
                deleteFailedMessage(channel, message)
            }.map {
                it.requestId
            }
        }
    }

    private fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB, "deleteFailedMessage in channel: ${channel.getUrl()}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // The in-memory status check runs first and short-circuits. A message not marked FAILED
        // never reaches the DELETE, even if its stored row is FAILED.
        return message.sendingStatus == SendingStatus.FAILED && delete(
            tableName,
            "channel_url = ? AND request_id = ? AND sending_status = ?",
            arrayOf(
                channel.getUrl(),
                message.requestId,
                SendingStatus.FAILED.value
            )
        ) >= 1
    }

    /**
     * Returns true if at least one FAILED row of the channel was deleted, and false when there
     * were none.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.getUrl()}")
        return delete(
            tableName,
            "channel_url = ? AND sending_status = ?",
            arrayOf(
                channel.getUrl(),
                SendingStatus.FAILED.value
            )
        ) >= 1
    }

    /**
     * Overwrites every column, but only where the stored updated_at is less than or equal to the
     * incoming one. For example, stored 200 with incoming 150 changes nothing, while stored 200
     * with incoming 200 overwrites.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            tableName,
            toContentValues(message),
            "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(
                channelUrl,
                message.updatedAt.toString(),
                message.messageId.toString()
            )
        )
    }

    /**
     * An empty list returns false without opening a transaction. Otherwise every message is
     * upserted in one transaction and true is returned; the result of each upsert is not checked.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach { content ->
                upsert(channelUrl, content)
            }
            true
        }
    }

    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )
        // Loads SUCCEEDED rows of the channel created strictly before ts whose notification status
        // differs from the target. Each is set to the target status and written back through
        // update. Returns true whenever the block completes.
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(
                channelUrl,
                ts,
                messageStatus
            ).forEach {
                it.notificationMessageStatus = messageStatus
                update(channelUrl, it)
            }
            true
        }
    }

    override fun updatePollToMessages(
        channelUrl: String,
        polls: List<Poll>
    ) {
        writer.cipherTransaction {
            polls.forEach {
                // Looks up the stored message by the poll's messageId; a missing message is
                // skipped.
                val message = get(channelUrl, it.messageId)
                // Only a UserMessage for which applyPoll reports a change is rewritten.
                if (message is UserMessage && message.applyPoll(it)) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    override fun updatePollUpdateEventToMessage(
        channelUrl: String,
        pollUpdateEvent: PollUpdateEvent
    ) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)
            // Unlike updatePollToMessages, any UserMessage found is upserted, even one with no
            // poll attached; in that case the event is skipped by the safe call.
            if (message is UserMessage) {
                message.poll?.applyPollUpdateEvent(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    override fun updatePollVoteEventToMessage(
        channelUrl: String,
        pollVoteEvent: PollVoteEvent
    ) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)
            // Follows the same path as the poll update event: any UserMessage found is upserted,
            // and the vote is applied only when a poll is present.
            if (message is UserMessage) {
                message.poll?.applyPollVoteEvent(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * The ts argument is matched against the message_id column, so callers pass a message id here.
     * Returns the first matching row decoded, or null when no row matches or the cursor is null.
     */
    override fun get(channelUrl: String, ts: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        query(
            tableName,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND message_id = ?",
            arrayOf(channelUrl, ts.toString()),
            null
        )?.use { cursor ->
            if (cursor.isAfterLast) return null
            cursor.moveToFirst()
            return cursorToEntity(cursor)
        }
        return null
    }

    override fun loadPendingMessages(channel: BaseChannel) : List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.getUrl()}")
        // Returns the channel's pending rows, oldest first, with no limit.
        return loadMessages(
            createQueryBuilder(channel.getUrl(), SendingStatus.PENDING),
            order = "created_at ASC",
            limit = -1
        )
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        // Passing a null channelUrl drops the channel condition, so pending rows from every
        // channel are returned.
        return loadMessages(
            createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.PENDING),
            order = "created_at ASC",
            limit = -1
        )
    }

    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        // Everything runs in one transaction. A pending message not registered for auto-resend
        // becomes a FAILED clone with an error code. A registered one is failed and unregistered
        // when auto-resend is off or it is too old. upsert's deleteLocalMessage step removes the
        // pending row before the clone is written. The final load returns what is still pending:
        // registered messages inside the time window while auto-resend is enabled, plus any
        // message whose clone came back null.
        return writer.cipherTransaction {
            loadAllPendingMessages().also { pendingMessages ->
                val now = System.currentTimeMillis()
                pendingMessages.forEach { message ->
                    if(!message.isAutoResendRegistered) {
                        BaseMessage.clone(message)?.also { cloned ->
                            cloned.sendingStatus = SendingStatus.FAILED
                            cloned._errorCode = 800180
                            upsert(message.channelUrl, cloned)
                        }
                    } else {
                        // The age comparison is strict, so a message created exactly at now minus
                        // TIME_TO_KEEP_AUTO_RESEND is still kept pending.
                        if(!autoResendEnabled ||
                            message.createdAt < now - TIME_TO_KEEP_AUTO_RESEND) {
                            BaseMessage.clone(message)?.also { cloned ->
                                cloned.sendingStatus = SendingStatus.FAILED
                                cloned.isAutoResendRegistered = false
                                upsert(message.channelUrl, cloned)
                            }
                        }
                    }
                }
            }
            loadAllPendingMessages()
        }
    }

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        // Selects pending rows in any channel that have auto_resend_registered = 1. The leading "
        // AND " is needed because the builder's where clause already holds the status condition.
        val queryBuilder = createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.PENDING).apply {
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }
        return loadMessages(
            queryBuilder,
            order = "created_at ASC",
            limit = -1
        )
    }

    override fun loadFailedMessages(channel: BaseChannel) : List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.getUrl()}")
        // Returns the channel's FAILED rows, oldest first, with no limit.
        return loadMessages(
            createQueryBuilder(channel.getUrl(), SendingStatus.FAILED),
            order = "created_at ASC",
            limit = -1
        )
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        // Returns FAILED rows from every channel, oldest first, because the channel condition is
        // left out.
        return loadMessages(
            createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.FAILED),
            order = "created_at ASC",
            limit = -1
        )
    }

    /**
     * Builds an ascending window around ts from up to three queries over SUCCEEDED rows filtered
     * by params: newer rows, rows at exactly ts, and older rows. For example, with rows at 80, 90,
     * 100, 110 and 120, ts=100, prev=2, next=1: next gives [110], equal gives [100], and prev
     * gives DESC [90, 80], reversed to [80, 90]. The result is [80, 90, 100, 110].
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.getUrl()}, params: $params")
        val messageList = mutableListOf<BaseMessage>()

        val nextResultSize = params.nextResultSize
        // Takes at most nextResultSize rows after ts, ascending.
        if (nextResultSize > 0) {
            val queryBuilder = createQueryBuilderForSucceeded(channel, params)

            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at > $ts")

            val list = loadMessages(queryBuilder, "created_at ASC", nextResultSize)
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $nextResultSize, listSize: ${list.size}"
            )
            messageList.addAll(list)
        }

        // && binds tighter than ||. Rows at exactly ts are added when inclusive is set, or when
        // both sizes are positive even without inclusive. This part has no limit and goes in front
        // of the newer rows.
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
            val queryBuilder = createQueryBuilderForSucceeded(channel, params)

            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at = $ts")

            val list = loadMessages(queryBuilder, "created_at ASC", -1)
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${list.size}"
            )
            messageList.addAll(0, list)
        }

        // Sorting DESC with a limit picks the prevResultSize rows closest to ts; reversing then
        // restores ascending order.
        params.previousResultSize.takeIf { it > 0 }?.let { prevResultSize ->
            val queryBuilder = createQueryBuilderForSucceeded(channel, params)

            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at < $ts")

            // A positive messageOffsetTimestamp also hides rows created at or before that time.
            channel.eitherGroupOrFeed { groupChannel ->
                groupChannel.messageOffsetTimestamp
            }?.takeIf { it > 0 }?.also { offsetTs ->
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("created_at > $offsetTs")
            }

            // getAll and reversed to return ascending order
            val list = loadMessages(queryBuilder, "created_at DESC", prevResultSize).reversed()
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $prevResultSize, listSize: ${list.size}"
            )
            // Older rows go in front, so the list reads older rows, then rows at ts, then newer
            // rows, all ascending.
            messageList.addAll(0, list)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messageList.size}")
        // With reverse set, the whole window is returned newest first.
        return if (params.reverse) messageList.reversed() else messageList
    }

    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus
    ): List<BaseMessage> {
        // Matches SUCCEEDED rows of the channel created strictly before ts whose
        // notification_message_status differs from the target, so rows already at the target are
        // not rewritten.
        val queryBuilder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(status.value)
        }
        return loadMessages(queryBuilder)
    }

    /**
     * Queries the reader for the serialized column only. The default limit of -1 adds no LIMIT
     * clause, and a null order leaves row order to SQLite. Rows that fail to decode are dropped,
     * so the list can be shorter than the limit.
     */
    private fun loadMessages(
        queryBuilder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1
    ): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            "loadMessage(), query builder: $queryBuilder, order: $order, limit: $limit"
        )
        val messageList = mutableListOf<BaseMessage>()
        queryBuilder.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) "$limit" else null
        )?.use { cursor ->
            if (!cursor.isAfterLast) cursor.moveToFirst()

            // For an empty cursor isAfterLast is already true, so neither the move nor the loop
            // runs. Otherwise each row is visited once, starting from the first.
            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.let {
                    messageList.add(it)
                }
                cursor.moveToNext()
            }
        }

        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${messageList.size}")
        return messageList
    }

    /**
     * The where clause always begins with the sending_status condition, so every later appendWhere
     * must start with " AND ". Status and channel URL go in as escaped string literals. A null
     * channelUrl means all channels.
     */
    private fun createQueryBuilder(
        channelUrl: String?,
        sendingStatus: SendingStatus
    ): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
            appendWhere("sending_status = ")
            appendWhereEscapeString(sendingStatus.value)

            if (channelUrl != null) {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(channelUrl)
            }
        }
    }

    /**
     * Combines the channel URL and SUCCEEDED status with the filters from params.
     */
    private fun createQueryBuilderForSucceeded(
        channel: BaseChannel,
        params: MessageListParams,
    ) = createQueryBuilder(channel.getUrl(), SendingStatus.SUCCEEDED).applyTo(params)

    /**
     * Each filter is appended only when set. A messageTypeFilter of ALL adds nothing, and so does
     * a null senderUserIds.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder {
        val baseQueryBuilder = this

        if (params.messageTypeFilter != MessageTypeFilter.ALL) {
            baseQueryBuilder.apply {
                appendWhere(" AND ")
                appendWhere("message_type = ")
                appendWhereEscapeString(params.messageTypeFilter.value)
            }
        }

        params.senderUserIds?.also { senderUserIds ->
            baseQueryBuilder.apply {
                appendWhere(" AND ")
                // The IN list is built by toQueryString and added with appendWhere, so it is not
                // passed through appendWhereEscapeString here.
                appendWhere(
                    buildString {
                        append("sender_user_id IS NOT NULL AND ")
                            .append("sender_user_id IN ")
                            .append(senderUserIds.toQueryString())
                    }
                )
            }
        }
        // Custom types are skipped when the set is empty or contains "*", so either case means no
        // custom type filter.
        params.refinedCustomTypes.takeIf { it.isNotEmpty() && !it.contains("*") }?.also { refinedCustomTypes ->
            baseQueryBuilder.apply {
                appendWhere(" AND ")
                appendWhere(
                    buildString {
                        append("custom_type IS NOT NULL AND ")
                            .append("custom_type IN ")
                            .append(refinedCustomTypes.toList().toQueryString())
                    }
                )
            }
        }
        // NONE keeps only top-level messages (parent id <= 0). ONLY_REPLY_TO_CHANNEL also keeps
        // replies flagged is_reply_to_channel, and the parentheses keep that OR from escaping the
        // surrounding ANDs. Other reply types add no filter.
        when (params.replyType) {
            ReplyType.NONE -> baseQueryBuilder.apply {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> baseQueryBuilder.apply {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }
            else -> {}
        }

        return baseQueryBuilder
    }

    /**
     * type is always BaseMessage::class, so serialized_data is decoded through
     * BaseMessage.buildFromSerializedData. The result is null when that does not produce a
     * BaseMessage, and callers skip null rows.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val type: KClass<*> = BaseMessage::class
        return if (type == GroupChannel::class
            || type == FeedChannel::class
            || type == BaseChannel::class
        ) {
            BaseChannel.buildFromSerializedData(serializedData)?.let { channel ->
                val oldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                if (oldestTs > 0) {
                    val latestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val isPrevDone = (cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1)

                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk = MessageChunk(oldestTs, latestTs, isPrevDone)
                    }
                }
                channel as? BaseMessage
            }
        } else if (type == UserMessage::class
            || type == FileMessage::class
            || type == AdminMessage::class
            || type == BaseMessage::class
        ) {
            BaseMessage.buildFromSerializedData(serializedData) as? BaseMessage
        } else {
            null
        }
    }

    override fun toContentValues(content: BaseMessage): ContentValues {
        return ContentValues().also { contentValues ->
            val type: KClass<*> = BaseMessage::class
            if (type == GroupChannel::class ||
                type == FeedChannel::class ||
                type == BaseChannel::class
            ) {
                val channel = (content as BaseChannel).apply {
                    // stores the synced message range of the channel
                    eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk?.let { chunk ->
                            contentValues.put("synced_range_oldest", chunk.oldestTs)
                            contentValues.put("synced_range_latest", chunk.latestTs)
                            contentValues.put("synced_range_prev_done", chunk.prevSyncDone)
                        }
                    }
                }
                contentValues.apply {
                    put("serialized_data", channel.serialize())
                    put("channel_type", channel.channelType.value)
                }
            } else if (type == UserMessage::class ||
                type == FileMessage::class ||
                type == MultipleFilesMessage::class ||
                type == AdminMessage::class ||
                type == BaseMessage::class
            ) {
                // Because type is BaseMessage::class, this branch fills the columns. Each column
                // used by a filter or an ordering above is written here.
                contentValues.apply {
                    put("channel_url", content.channelUrl)
                    put("channel_type", content.channelType.value)
                    put("message_id", content.messageId)
                    put("request_id", content.requestId)
                    put("created_at", content.createdAt)
                    put("updated_at", content.updatedAt)
                    put("sending_status", content.sendingStatus.value)
                    put(
                        "notification_message_status",
                        content.notificationMessageStatus.value
                    )
                    put("custom_type", content.customType)
                    // A message without a sender is stored with an empty string rather than NULL.
                    put("sender_user_id", content.sender?.userId ?: "")
                    put(
                        "message_type", when {
                            content is UserMessage -> MessageTypeFilter.USER.value
                            content is BaseFileMessage -> MessageTypeFilter.FILE.value
                            content is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                    )
                    put("parent_message_id", content.parentMessageId)
                    put("is_reply_to_channel", content.isReplyToChannel)
                    // poll_id is 0 for messages that are not UserMessages and for UserMessages
                    // without a poll.
                    if (content is UserMessage) {
                        put("poll_id", content.poll?.id ?: 0L)
                    } else {
                        put("poll_id", 0)
                    }
                    // serialized_data is the only column cursorToEntity reads back; the others
                    // serve filtering, ordering and the constraint checks on insert.
                    put("serialized_data", content.serialize())
                    // Stored from a Boolean, and matched as 1 by loadAutoResendRegisteredMessages.
                    put("auto_resend_registered", content.isAutoResendRegistered)
                }
            }
        }
    }
}
