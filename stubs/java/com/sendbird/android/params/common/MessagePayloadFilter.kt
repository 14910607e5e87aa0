// Stand-in for the unserved Sendbird Chat SDK: what a fetched message carries.
package com.sendbird.android.params.common

class MessagePayloadFilter(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeParentMessageInfo: Boolean = false,
    var includeThreadInfo: Boolean = false
)
