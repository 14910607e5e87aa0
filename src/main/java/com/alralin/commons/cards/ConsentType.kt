package com.alralin.commons.cards

/**
 * Whether saving a card for tokenisation needs the user's explicit consent.
 */
enum class ConsentType {
    NONE,
    EXPLICIT
}
