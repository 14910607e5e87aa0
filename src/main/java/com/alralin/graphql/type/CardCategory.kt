package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

// The schema's CardCategory enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class CardCategory(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
