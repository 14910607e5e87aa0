package com.app.dream11.social.contactsync.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A phone contact in the `contacts` table, with the app account its number belongs to (user id 0: none).
 */
@Entity(tableName = "contacts", indices = [Index(value = ["phone_number"], unique = true)])
class Contact(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "contact_id") val id: Int,
    @ColumnInfo(name = "contact_name") val contactName: String?,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "profile_pic") val profilePic: String?,
    @ColumnInfo(name = "dream11_user_id") val accountUserId: Int,
    @ColumnInfo(name = "dream11_user_guid") val accountUserGuid: String?,
    @ColumnInfo(name = "dream11_loyalty_level") val accountLoyaltyLevel: Int?,
    @ColumnInfo(name = "dream11_user_team_name") val accountTeamName: String?,
    @ColumnInfo(name = "dream11_user_name") val accountUserName: String?,
    @ColumnInfo(name = "dream11_profile_pic") val accountProfilePic: String?,
    @ColumnInfo(name = "is_following") val isFollowing: Boolean,
    @ColumnInfo(name = "social_connection_status") val socialConnectionStatus: String
)
