package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

// The schema's DepositOptionType enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class DepositOptionType(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DepositOptionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
