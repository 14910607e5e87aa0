/*
 * Adapts MyNetworkInfo's invoke to Apollo's ResponseFieldMapper; map forwards the reader and
 * returns the built MyNetworkInfo, keeping no state.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyNetworkInfo

class ContestItemMyNetworkInfoMapper : ResponseFieldMapper<MyNetworkInfo> {
    override fun map(responseReader: ResponseReader): MyNetworkInfo =
            MyNetworkInfo.invoke(responseReader)
}
