// Stand-in for the unserved Sendbird Chat SDK: the filters and order of a channel list query.
package com.sendbird.android.channel.query

import com.sendbird.android.params.GroupChannelListQueryParams

enum class MyMemberStateFilter { ALL, JOINED, INVITED, INVITED_BY_FRIEND, INVITED_BY_NON_FRIEND }

enum class MemberStateFilter { ALL, JOINED, INVITED, JOINED_ONLY, INVITED_ONLY }

enum class GroupChannelListQueryOrder { CHRONOLOGICAL, LATEST_LAST_MESSAGE, CHANNEL_NAME_ALPHABETICAL, METADATA_VALUE_ALPHABETICAL }

class GroupChannelListQuery internal constructor(val params: GroupChannelListQueryParams)
