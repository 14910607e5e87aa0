package com.app.dream11.core.service.graphql.api.fragment

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the ContestItem companion parser to the ResponseMapper interface.
 */
class ContestItemCompanionMapper : ResponseMapper<ContestItem> {
    override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
