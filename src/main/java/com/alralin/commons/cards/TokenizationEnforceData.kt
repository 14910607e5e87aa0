package com.alralin.commons.cards

/**
 * The sheet shown when tokenisation consent is enforced, with its optional final appeal.
 */
data class TokenizationEnforceData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val imgSrc: String?,
    val isAppealPresent: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
)
