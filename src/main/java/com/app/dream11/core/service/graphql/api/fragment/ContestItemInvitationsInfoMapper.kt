package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.InvitationsInfo
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Lets InvitationsInfo be parsed wherever a ResponseMapper instance is required.
 */
class ContestItemInvitationsInfoMapper : ResponseMapper<InvitationsInfo> {
    override fun map(responseReader: ResponseReader): InvitationsInfo =
            InvitationsInfo.invoke(responseReader)
}
