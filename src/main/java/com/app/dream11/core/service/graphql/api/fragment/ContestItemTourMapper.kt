/*
 * Adapts Tour's invoke to Apollo's ResponseFieldMapper; map forwards the reader and returns the
 * built Tour, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.Tour

class ContestItemTourMapper : ResponseFieldMapper<Tour> {
    override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
