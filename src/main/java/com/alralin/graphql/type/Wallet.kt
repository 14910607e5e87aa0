package com.alralin.graphql.type

import com.apollographql.apollo.api.EnumValue

// The schema's Wallet enum, with the values the app names; any other raw value reads as UNKNOWN__.
enum class Wallet(override val rawValue: String) : EnumValue {
  ALRALIN_WALLET("ALRALIN_WALLET"),
  AMAZONPAY("AMAZONPAY"),
  MOBIKWIK("MOBIKWIK"),
  PAYTM("PAYTM"),
  PHONEPE_WALLET("PHONEPE_WALLET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
