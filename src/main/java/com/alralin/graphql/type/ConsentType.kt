package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

// The schema's ConsentType enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class ConsentType(override val rawValue: String) : EnumValue {
  EXPLICIT("EXPLICIT"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
