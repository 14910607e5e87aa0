package com.alralin.commons.cards

/**
 * Card category by the server's raw value; anything else is UNKNOWN.
 */
enum class CardCategoryEnum(val rawValue: String) {
    CREDIT("CREDIT"),
    DEBIT("DEBIT"),
    UNKNOWN("UNKNOWN");

    companion object {
        @JvmStatic
        fun getObject(rawValue: String?): CardCategoryEnum =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
