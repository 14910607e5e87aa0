package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; Site.invoke does all reading from the response.
 */
class ShmeUpcomingMatchesSiteMapper : ResponseMapper<Site> {
    override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}
