/*
 * Immutable data class of string and boolean fields, where equality and copy cover every field.
 */
package com.app.dream11.chat.rncjhelper

data class ContestJoinEventParams(
    val source: String,
    val flow: String,
    val channelUrl: String,
    val contestPage: String,
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String
)
