/*
 * Lets Apollo build a PageInfo from a ResponseReader through the ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo

class PageInfoMapper : ResponseFieldMapper<PageInfo> {
    /**
     * Field reading happens entirely in PageInfo's invoke factory.
     */
    override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
