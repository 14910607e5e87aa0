package com.alralin.nonui

/** Checks a card number (digits only) by the Luhn checksum. */
class CardValidator(private val cardNumber: String) {

    fun isValidCardNumber(): Boolean {
        if (cardNumber.isEmpty() || !cardNumber.all { it.isDigit() }) return false
        val sum = cardNumber.reversed().mapIndexed { index, c ->
            val digit = c - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }

    companion object {
        /** American Express numbers start with 34 or 37. */
        fun isAmexCard(cardNumber: String): Boolean = cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
