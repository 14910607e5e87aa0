// Stand-in for the unserved Sendbird Chat SDK: the parameter holders the app fills in.
package com.sendbird.android.params

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.query.MemberListQuery
import java.io.File

class InitParams(
    val appId: String,
    val context: Context,
    var useCaching: Boolean,
    var logLevel: Any? = null,
    var isForeground: Boolean = false,
    var localCacheConfig: LocalCacheConfig? = null,
    var appVersion: String? = null,
    var connectionTimeout: Int = 10,
    var extra: Any? = null
)

class UserMessageCreateParams @JvmOverloads constructor(var message: String = "") {
    var customType: String? = null
    var data: String? = null
    var parentMessageId: Long = 0
    var mentionedUserIds: List<String>? = null
}

class FileMessageCreateParams @JvmOverloads constructor(var fileUrl: String? = null) {
    var file: File? = null
    var fileName: String? = null
    var mimeType: String? = null
    var fileSize: Int = 0
    var customType: String? = null
    var data: String? = null
    var parentMessageId: Long = 0
}

class GroupChannelCreateParams {
    var userIds: List<String> = emptyList()
    var operatorUserIds: List<String> = emptyList()
    var isPublic: Boolean = false
    var isEphemeral: Boolean = false
    var isDistinct: Boolean = false
    var isSuper: Boolean = false
    var name: String? = null
    var channelUrl: String? = null
    var data: String? = null
    var customType: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
}

class GroupChannelUpdateParams {
    var name: String? = null
    var data: String? = null
    var customType: String? = null
    var coverUrl: String? = null
    var coverImage: File? = null
}

class GroupChannelListQueryParams {
    var customTypesFilter: List<String>? = null
    var isIncludeEmpty: Boolean = false
    var limit: Int = 20
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}

/**
 * The message collection here reads only the two result sizes, isReverse and messageTypeFilter, so
 * isInclusive, customTypes and messagePayloadFilter have no effect, while the SDK applies them to
 * the messages it fetches.
 */
class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var isReverse: Boolean = false
    var isInclusive: Boolean = false
    var messageTypeFilter: MessageTypeFilter = MessageTypeFilter.ALL
    var customTypes: List<String>? = null
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
}

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
}

class MemberListQueryParams @JvmOverloads constructor(
    var order: MemberListQuery.Order = MemberListQuery.Order.MEMBER_NICKNAME_ALPHABETICAL,
    var memberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var limit: Int = 20,
    var nickname: String? = null
)
