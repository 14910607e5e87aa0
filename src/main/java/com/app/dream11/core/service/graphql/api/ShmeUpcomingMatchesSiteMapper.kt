/*
 * Adapts Site's companion invoke to Apollo's ResponseFieldMapper, passing the reader through
 * unchanged and returning a non-null Site.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site

class ShmeUpcomingMatchesSiteMapper : ResponseFieldMapper<Site> {
    override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}
