package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

// The schema's BinDetailsPaymentFlow enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class BinDetailsPaymentFlow(override val rawValue: String) : EnumValue {
  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),
  NORMAL("NORMAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
