package com.app.dream11.core.service.graphql.api

/**
 * The cast throws if the nested read returns null or non-Logo.
 */
object CompanyLogoReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, OffersQuery.Logo> by ({
    // Reads the list item as a nested object
    it.readObject(CompanyLogoObjectReader) as OffersQuery.Logo
})
