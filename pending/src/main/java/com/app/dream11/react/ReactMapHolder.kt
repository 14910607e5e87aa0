package com.app.dream11.react

import java.util.HashMap
import o.DataHolder

/** Captures the generic type `HashMap<String, Any?>` as a [DataHolder] subclass. */
internal class ReactMapHolder : DataHolder<HashMap<String, @JvmSuppressWildcards Any?>>()
