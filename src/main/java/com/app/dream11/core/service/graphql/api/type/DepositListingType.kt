package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

// The schema's DepositListingType enum (the section of the deposit listing), with the values the app names; any other
// raw value reads as UNKNOWN__.
enum class DepositListingType(override val rawValue: String) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DepositListingType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
