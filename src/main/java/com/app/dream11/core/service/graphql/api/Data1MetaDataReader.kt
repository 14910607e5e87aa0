/*
 * Builds an OffersQuery.MetaData from a response reader by handing the reader to MetaData.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Data1MetaDataReader : Function1<ResponseReader, OffersQuery.MetaData> by ({ OffersQuery.MetaData.invoke(it) })
