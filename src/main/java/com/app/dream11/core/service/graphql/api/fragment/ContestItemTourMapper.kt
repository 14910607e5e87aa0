package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.Tour
import runtime.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper wrapper delegating to Tour.invoke; it keeps no state between calls.
 */
class ContestItemTourMapper : ResponseMapper<Tour> {
    override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
