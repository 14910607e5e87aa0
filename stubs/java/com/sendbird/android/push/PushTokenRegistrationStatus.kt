// Stand-in for the unserved Sendbird Chat SDK: the outcome of a push-token registration.
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
