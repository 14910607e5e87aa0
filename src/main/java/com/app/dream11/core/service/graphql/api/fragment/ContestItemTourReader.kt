/*
 * Exposes Tour's invoke as a stateless Function1 singleton for code that takes a reader function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.Tour

object ContestItemTourReader : Function1<ResponseReader, Tour> {
    override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
