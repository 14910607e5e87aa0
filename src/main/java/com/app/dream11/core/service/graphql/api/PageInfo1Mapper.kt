package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; PageInfo1.invoke does all reading from the response.
 */
class PageInfo1Mapper : ResponseMapper<PageInfo1> {
    override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1.invoke(responseReader)
}
