package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

// The schema's RequestActionType enum; no file names a value, so any raw value reads as UNKNOWN__.
enum class RequestActionType(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RequestActionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
