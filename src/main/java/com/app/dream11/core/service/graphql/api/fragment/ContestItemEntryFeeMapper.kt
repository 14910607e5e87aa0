package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EntryFee
import runtime.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper around EntryFee.invoke; it holds no state of its own.
 */
class ContestItemEntryFeeMapper : ResponseMapper<EntryFee> {
    override fun map(responseReader: ResponseReader): EntryFee = EntryFee.invoke(responseReader)
}
