package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * CoverPic parsing lives in CoverPic.invoke, and this class only adapts it to map.
 */
public class CoverPicMapper : onLaunch<ProfileQuery.CoverPic?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.CoverPic? =
      ProfileQuery.CoverPic.invoke(responseReader)
}
