package com.sendbird.android.message

/**
 * Represents a user's answer to a specific form field.
 *
 * @property formFieldKey The unique identifier for the form field.
 * @property value The value of the user's answer, as a string.
 */
data class Answer internal constructor(val formFieldKey: String, val value: String)
