package com.app.dream11.react

import java.util.HashMap
import com.google.gson.reflect.TypeToken

/** Captures the generic type `HashMap<String, Any?>` as a [TypeToken] subclass. */
internal class ReactMapHolder : TypeToken<HashMap<String, @JvmSuppressWildcards Any?>>()
