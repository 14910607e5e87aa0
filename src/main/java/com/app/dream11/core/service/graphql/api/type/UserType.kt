package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

// The schema's UserType enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class UserType(override val rawValue: String) : EnumValue {
  CELEBRITY("CELEBRITY"),
  DELETED("DELETED"),
  NORMAL("NORMAL"),
  PAGE("PAGE"),
  SPORTAN("SPORTAN"),
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
