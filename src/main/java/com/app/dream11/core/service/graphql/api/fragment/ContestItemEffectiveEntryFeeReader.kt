/*
 * Exposes EffectiveEntryFee's invoke as a stateless Function1 singleton, usable where a reader
 * function rather than a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EffectiveEntryFee

object ContestItemEffectiveEntryFeeReader : Function1<ResponseReader, EffectiveEntryFee> {
    override fun invoke(reader: ResponseReader): EffectiveEntryFee =
            EffectiveEntryFee.invoke(reader)
}
