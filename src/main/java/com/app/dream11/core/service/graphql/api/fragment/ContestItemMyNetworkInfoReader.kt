/*
 * Exposes MyNetworkInfo's invoke as a stateless Function1 singleton for code that takes a reader
 * function instead of a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyNetworkInfo

object ContestItemMyNetworkInfoReader : Function1<ResponseReader, MyNetworkInfo> {
    override fun invoke(reader: ResponseReader): MyNetworkInfo =
            MyNetworkInfo.invoke(reader)
}
