/*
 * Exposes EntryFee's invoke as a stateless Function1 singleton for code that takes a reader
 * function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EntryFee

object ContestItemEntryFeeReader : Function1<ResponseReader, EntryFee> {
    override fun invoke(reader: ResponseReader): EntryFee =
            EntryFee.invoke(reader)
}
