/*
 * Models one field of a form attached to a message. The companion's create builds it from JSON and
 * attaches the first saved answer whose key matches. The user's in-progress input lives in the
 * mutable temporaryAnswer, which isSubmittable checks against the optional regex through isValid.
 * Equality, hashing and toString cover only the constructor properties, so changing
 * temporaryAnswer never affects them.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

public data class FormField internal constructor(
    public val messageId: Long,
    public val key: String,
    public val title: String,
    public val inputType: FormFieldInputType,
    public val regex: String? = null,
    public val placeholder: String? = null,
    public val required: Boolean,
    public val answer: Answer? = null
) {
    /**
     * Mutable and left out of equals and hashCode, so setting it on a field used as a map key or
     * set element does not change where it is stored.
     */
    public var temporaryAnswer: Answer? = null

    public fun isSubmittable(): Boolean {
        // Copied to a local so the null check smart-casts, since the property is a mutable var.
        val temporaryAnswer = this.temporaryAnswer
        if (temporaryAnswer != null && !isValid(temporaryAnswer.value)) return false
        // Example: required=true with no temporaryAnswer gives false, and required=false with none
        // gives true. A set answer that fails isValid has already returned false above.
        return !required || temporaryAnswer != null
    }

    public fun isValid(s: String): Boolean {
        if (regex == null) return true

        // An invalid pattern is treated as no restriction.
        return try {
            // matches needs the whole string to fit, not a substring: with regex "[0-9]+" the
            // input "12a" fails. The pattern is compiled again on every call.
            if (s.matches(Regex(regex))) true else false
        } catch (ignore: PatternSyntaxException) {
            true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormField) return false

        if (messageId != other.messageId) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (inputType != other.inputType) return false
        if (regex != other.regex) return false
        if (placeholder != other.placeholder) return false
        if (required != other.required) return false
        if (answer != other.answer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + (regex?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormField(messageId=$messageId, key=$key, title=$title, inputType=$inputType, regex=$regex, placeholder=$placeholder, required=$required, answer=$answer)"
    }

    internal companion object {
        internal fun create(obj: JsonObject, messageId: Long, answers: List<Answer>?): FormField? {
            // key, title and required are mandatory, and a missing one makes the whole result null
            // rather than a partial field. input_type, regex and placeholder may be absent.
            val key = obj.getStringOrNull("key") ?: return null
            val title = obj.getStringOrNull("title") ?: return null
            val required = obj.getBooleanOrNull("required") ?: return null
            val inputType = FormFieldInputType.from(obj.getStringOrNull("input_type"))
            val regex = obj.getStringOrNull("regex")
            val placeholder = obj.getStringOrNull("placeholder")
            // Only the first answer whose formFieldKey equals this key is used, and later
            // duplicates are ignored. A null list leaves answer null.
            val answer = answers?.firstOrNull { it.formFieldKey == key }

            return FormField(messageId, key, title, inputType, regex, placeholder, required, answer)
        }
    }
}
