/*
 * Builds an OffersQuery.Site from a response reader by handing the reader to Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SiteReader : Function1<ResponseReader, OffersQuery.Site> by ({ OffersQuery.Site.invoke(it) })
