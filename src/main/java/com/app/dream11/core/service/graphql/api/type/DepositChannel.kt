package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

// The schema's DepositChannel enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class DepositChannel(override val rawValue: String) : EnumValue {
  GOOGLEPAY("GOOGLEPAY"),
  LAZYPAY("LAZYPAY"),
  PHONEPE("PHONEPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DepositChannel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
