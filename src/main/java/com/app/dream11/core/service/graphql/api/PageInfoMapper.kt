package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; PageInfo.invoke does all reading from the response.
 */
class PageInfoMapper : ResponseMapper<PageInfo> {
    override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
