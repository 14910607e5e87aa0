/*
 * Holds one invitable participant and can be stored with Java serialization.
 */
package com.app.dream11.chat.models

import java.io.Serializable

data class AddParticipantModel(
    val id: Int,
    val name: String,
    val profileUrl: String,
    val isPhoneContact: Boolean
) : Serializable
