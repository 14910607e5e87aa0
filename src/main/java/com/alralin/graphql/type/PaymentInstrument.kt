package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

// The schema's PaymentInstrument enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class PaymentInstrument(override val rawValue: String) : EnumValue {
  GPAY("GPAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PaymentInstrument = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
