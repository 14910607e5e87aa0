package com.alralin.cards

/** How a card payment runs: a new card saved and paid with, or a saved card (its bank's ACS page). */
enum class CardTransactionType {
    SAVE_CARD_AND_PAY,
    ACS
}
