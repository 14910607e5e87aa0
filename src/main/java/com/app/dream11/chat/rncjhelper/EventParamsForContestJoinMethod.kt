/*
 * Holds the per-contest details that getCJIParams copies from RNCJHelperParams and nests inside
 * the serialized join request.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Defaults only apply to omitted arguments, and getCJIParams omits just isAdmin.
 */
data class EventParamsForContestJoinMethod(
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val sectionSequenceNumber: Int,
    val channel_member_count: Int = 0,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isAdmin: Boolean = false,
    val isRejoin: Boolean = false,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val contestId:String,
    val tourId:Int,
    val roundId:Int,
    val channelCustomType:String = ""

)
