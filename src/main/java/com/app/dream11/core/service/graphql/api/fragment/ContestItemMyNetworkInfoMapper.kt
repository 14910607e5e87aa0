package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.ContestItem.MyNetworkInfo
import runtime.ResponseMapper
import o.ResponseReader

/**
 * Class counterpart of ContestItemMyNetworkInfoReader, for APIs expecting a ResponseMapper.
 */
class ContestItemMyNetworkInfoMapper : ResponseMapper<MyNetworkInfo> {
    override fun map(responseReader: ResponseReader): MyNetworkInfo =
            MyNetworkInfo.invoke(responseReader)
}
