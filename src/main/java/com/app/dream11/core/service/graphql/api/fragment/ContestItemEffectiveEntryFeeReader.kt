package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EffectiveEntryFee
import o.ResponseReader

/**
 * Function form of EffectiveEntryFee.invoke, so it can be passed as a reader callback.
 */
object ContestItemEffectiveEntryFeeReader : Function1<ResponseReader, EffectiveEntryFee> {
    override fun invoke(reader: ResponseReader): EffectiveEntryFee =
            EffectiveEntryFee.invoke(reader)
}
