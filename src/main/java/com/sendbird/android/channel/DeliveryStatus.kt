/*
 * Records a member together with a timestamp, as a data class compared by value.
 */
package com.sendbird.android.channel

import com.sendbird.android.user.Member

internal data class DeliveryStatus(val member: Member, val timestamp: Long)
