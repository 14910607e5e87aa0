/*
 * Adapts InvitationsInfo's invoke to Apollo's ResponseFieldMapper; map forwards the reader and
 * returns the built InvitationsInfo unchanged, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.InvitationsInfo

class ContestItemInvitationsInfoMapper : ResponseFieldMapper<InvitationsInfo> {
    override fun map(responseReader: ResponseReader): InvitationsInfo =
            InvitationsInfo.invoke(responseReader)
}
