package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EffectiveEntryFee
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Each map call delegates to EffectiveEntryFee.invoke with the given reader.
 */
class ContestItemEffectiveEntryFeeMapper : ResponseMapper<EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader): EffectiveEntryFee =
            EffectiveEntryFee.invoke(responseReader)
}
