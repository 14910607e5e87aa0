/*
 * Adapts EntryFee's invoke to Apollo's ResponseFieldMapper; map forwards the reader and returns
 * the built EntryFee unchanged, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.EntryFee

class ContestItemEntryFeeMapper : ResponseFieldMapper<EntryFee> {
    override fun map(responseReader: ResponseReader): EntryFee = EntryFee.invoke(responseReader)
}
