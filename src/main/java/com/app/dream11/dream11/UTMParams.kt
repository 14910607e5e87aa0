package com.app.dream11.dream11

import com.app.dream11.utils.NameValuePair

/** The campaign (utm_*) parameters the app was opened with. */
class UTMParams(val namedValuePair: List<NameValuePair>)
