/*
 * Adapts the nested EffectiveEntryFee's invoke to Apollo's ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EffectiveEntryFee

/**
 * Holds no state; map only forwards the reader and returns what EffectiveEntryFee builds from it.
 */
class ContestItemEffectiveEntryFeeMapper : ResponseFieldMapper<EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader): EffectiveEntryFee =
            EffectiveEntryFee.invoke(responseReader)
}
