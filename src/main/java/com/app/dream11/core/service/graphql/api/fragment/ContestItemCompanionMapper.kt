/*
 * Adapts ContestItem's invoke to Apollo's ResponseFieldMapper, so callers that take a mapper can
 * build a ContestItem.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCompanionMapper : ResponseFieldMapper<ContestItem> {
    override fun map(responseReader: ResponseReader): ContestItem = ContestItem.invoke(responseReader)
}
