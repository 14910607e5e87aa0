/*
 * Builds an OffersQuery.Logo from a response reader by handing the reader to Logo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CompanyLogoObjectReader : Function1<ResponseReader, OffersQuery.Logo> by ({ OffersQuery.Logo.invoke(it) })
