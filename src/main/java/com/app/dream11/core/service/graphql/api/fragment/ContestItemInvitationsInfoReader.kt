package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.InvitationsInfo
import o.ResponseReader

/**
 * Stateless object, so one instance serves every InvitationsInfo read.
 */
object ContestItemInvitationsInfoReader : Function1<ResponseReader, InvitationsInfo> {
    override fun invoke(reader: ResponseReader): InvitationsInfo =
            InvitationsInfo.invoke(reader)
}
