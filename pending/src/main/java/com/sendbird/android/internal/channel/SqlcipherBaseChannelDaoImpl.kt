/*
 * Stores channels in an SQLCipher table, one row per channel_url, holding a serialized blob plus
 * synced-range columns. Writes turn a channel into ContentValues through toContentValues and pass
 * them to the inherited upsert or update on the writer database. Open channels are never written.
 * Reads query the table and rebuild each row through cursorToEntity, which restores the
 * synced-range metadata when it is present. The batch methods upsertAll, deleteAll and fetchAll
 * run their per-row work inside cipherTransaction, on the writer or the reader database.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import net.zetetic.database.sqlcipher.SQLiteDatabase
import o.NestedScrollView
import kotlin.reflect.KClass

internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : BaseChannelDao, SqlcipherContentProvider<BaseChannel>(writer, reader) {
    /**
     * Every query, delete, upsert and update in this class targets this table.
     */
    override val tableName: String = "sendbird_channel_table"

    /**
     * Counts rows by querying the whole table and reading the cursor's size, so every row is
     * loaded into the cursor. A null cursor counts as 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        query(tableName, null, null, null, null, null).use {
            if (it == null) {
                return 0
            }
            return it.count
        }
    }

    override fun clear() {
        delete(tableName, null, null)
    }

    /**
     * Only the first matching row is rebuilt. A null cursor or an empty result returns null, and
     * use closes the cursor on every path.
     */
    override fun get(channelUrl: String): com.sendbird.android.channel.BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        query(
            tableName = tableName,
            columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
            selection = "channel_url = ?",
            selectionArgs = arrayOf(channelUrl),
            sortOrder = null
        ).use {
            if (it == null) {
                return null
            }
            if (it.moveToFirst()) {
                return cursorToEntity(it)
            }
        }
        return null
    }

    /**
     * Returns 0 for an OpenChannel without touching the database. Otherwise it returns the
     * inherited upsert's result for this channel's row.
     */
    override fun upsert(channel: com.sendbird.android.channel.BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")

        // Prevent OpenChannel type from being cached locally
        if (channel is com.sendbird.android.channel.OpenChannel) {
            return 0
        }
        return super.upsert(tableName, toContentValues(channel))
    }

    /**
     * Like upsert, this skips open channels. Otherwise it updates only the row whose channel_url
     * equals the channel's url.
     */
    override fun update(channel: com.sendbird.android.channel.BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")

        // Prevent OpenChannel type from being cached locally
        if (channel is com.sendbird.android.channel.OpenChannel) {
            return 0
        }
        return super.update(tableName, toContentValues(channel), "channel_url = ?", arrayOf(channel.url))
    }

    /**
     * An empty collection returns false before any transaction is opened. Otherwise each channel
     * from NestedScrollView.Api21Impl.onXdkEvent goes through upsert inside one writer
     * transaction, so open channels among them are skipped one by one and the block returns true.
     */
    override fun upsertAll(channels: Collection<com.sendbird.android.channel.BaseChannel>): Boolean {
        if (channels.isEmpty()) {
            return false
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        return cipherTransaction(getWriter()) {
            NestedScrollView.Api21Impl.onXdkEvent(channels).forEach {
                upsert(it)
            }
            true
        }
    }

    /**
     * Sums the counts returned by delete for each URL inside one writer transaction. For example,
     * three URLs whose deletes return 1, 0 and 1 give 2. An empty list returns 0 without opening a
     * transaction.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")

        if (channelUrls.isEmpty()) {
            return 0
        }
        var result = 0
        return cipherTransaction(getWriter()) {
            channelUrls.forEach {
                result += delete(it)
            }
            result
        }
    }

    override fun fetchAll(): List<com.sendbird.android.channel.BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channels = mutableListOf<com.sendbird.android.channel.BaseChannel>()
        // The read runs inside cipherTransaction on the reader database, and its returned list
        // becomes the method's result.
        return cipherTransaction(getReader()) {
            val cursor = query(
                tableName = tableName,
                columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
                selection = null,
                selectionArgs = null,
                sortOrder = null
            )
            // A null cursor and an empty one are both treated as zero rows. The cursor is closed
            // here because the use block below is skipped on this path.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@cipherTransaction listOf()
            }
            cursor?.use {
                // Positions the cursor on the first row before the loop walks every row until
                // isAfterLast.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    // Rows that cursorToEntity cannot rebuild yield null and are left out, so the
                    // list can be shorter than the row count.
                    cursorToEntity(it)?.let(channels::add)
                    it.moveToNext()
                }
            }
            channels
        }
    }

    /**
     * Removes the row whose channel_url matches and returns the count from the inherited delete.
     * deleteAll calls this for each URL.
     */
    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }

    /**
     * Rebuilds a channel from the serialized_data blob. The synced-range columns are read only
     * when a channel was built.
     */
    override fun cursorToEntity(cursor: Cursor): com.sendbird.android.channel.BaseChannel? {
        val binary = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val entityClass: KClass<*> = BaseChannel::class
        // entityClass is BaseChannel::class, which matches the first branch.
        return when (entityClass) {
            // Build full object for GroupChannel and FeedChannel
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                com.sendbird.android.channel.BaseChannel.buildFromSerializedData(binary)?.also {
                    val syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    // A synced_range_oldest of 0 or less leaves the channel without synced
                    // metadata. For example, oldest=0 skips reading latest and prevDone entirely,
                    // while oldest=1000 restores all three values.
                    if (syncedRangeOldest > 0) {
                        // save additional sync info
                        val syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        // synced_range_prev_done is stored as an integer, and only the value 1 is
                        // read as true, matching the 1/0 written by toContentValues.
                        val syncedRangePrevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        // eitherGroupOrFeed gives the receiver on which createSyncedMetaDataMap is
                        // called with the three stored values.
                        it.eitherGroupOrFeed {
                            createSyncedMetaDataMap(
                                oldest = syncedRangeOldest,
                                latest = syncedRangeLatest,
                                prevDone = syncedRangePrevDone
                            )
                        }
                    }
                }
            }

            // Construct BaseMessage using serialized data
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                com.sendbird.android.message.BaseMessage.buildFromSerializedData(binary) as? com.sendbird.android.channel.BaseChannel
            }

            else -> null
        }
    }

    /**
     * Builds the row values that upsert and update write. The same BaseChannel::class match as in
     * cursorToEntity selects the first branch.
     */
    override fun toContentValues(content: com.sendbird.android.channel.BaseChannel): ContentValues {
        val cv = ContentValues()
        val entityClass: KClass<*> = BaseChannel::class
        when (entityClass) {

            // store syncedRangeOldest, syncedRangeLatest, syncedRangePrevDone and
            // serialized data to ContentValues
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // createSyncedMetaDataBlock is handed callbacks that put the oldest, latest and
                // prevDone values into cv, with prevDone stored as 1 or 0. The block it returns is
                // then run on cv through apply.
                content.eitherGroupOrFeed {
                    cv.apply(
                        createSyncedMetaDataBlock(
                            oldest = { cv.put("synced_range_oldest", it) },
                            latest = { cv.put("synced_range_latest", it) },
                            prevDone = { cv.put("synced_range_prev_done", if (it) 1 else 0) }
                        )
                    )
                }
                // These three columns are put for every channel. channel_url is the key that get,
                // update and delete filter on, and serialized_data is what cursorToEntity later
                // decodes.
                cv.apply {
                    put("serialized_data", content.serialize())
                    put("channel_url", content.url)
                    put("channel_type", content.channelType.value)
                }
            }

            // store message related data to ContentValues
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                val message = (content as com.sendbird.android.message.BaseMessage)
                cv.apply {
                    put("channel_url", message.channelUrl)
                    put("channel_type", message.channelType.value)

                    // message related columns
                    put("message_id", message.messageId)
                    put("request_id", message.requestId)
                    put("created_at", message.createdAt)
                    put("updated_at", message.updatedAt)
                    put("sending_status", message.sendingStatus.value)
                    put("notification_message_status", message.notificationMessageStatus.value)
                    put("custom_type", message.customType)
                    put("sender_user_id", message.sender?.userId ?: "")
                    val type = when (message) {
                        is com.sendbird.android.message.UserMessage -> com.sendbird.android.channel.MessageTypeFilter.USER.value
                        is com.sendbird.android.message.BaseFileMessage -> com.sendbird.android.channel.MessageTypeFilter.FILE.value
                        is com.sendbird.android.message.AdminMessage -> com.sendbird.android.channel.MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                    put("message_type", type)
                    put("parent_message_id", message.parentMessageId)
                    put("is_reply_to_channel", message.isReplyToChannel)
                    if (message is com.sendbird.android.message.UserMessage) {
                        put("poll_id", message.poll?.id ?: 0L)
                    } else {
                        put("poll_id", 0)
                    }

                    // serialized data
                    put("serialized_data", message.serialize())
                    put("auto_resend_registered", message.isAutoResendRegistered)
                }
            }
        }
        // cv holds the serialized data, URL and type columns, and also holds the synced-range
        // columns whenever the callbacks passed to createSyncedMetaDataBlock were invoked.
        return cv
    }
}
