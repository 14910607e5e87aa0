/*
 * Lets Apollo build a PageInfo1 from a ResponseReader through the ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1

class PageInfo1Mapper : ResponseFieldMapper<PageInfo1> {
    /**
     * Field reading happens entirely in PageInfo1's invoke factory.
     */
    override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1.invoke(responseReader)
}
