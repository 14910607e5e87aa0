package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Represents a form that contains a list of form fields for collecting user input in a messaging context.
 *
 * @see FormField
 * @see Answer
 * @property messageId The unique message ID associated with the form.
 * @property formKey The unique identifier for the form.
 * @property formFields A list of fields to be completed in the form.
 * @property isSubmitted Indicates whether the form has been submitted.
 */
data class Form internal constructor(
    val messageId: Long,
    val formKey: String,
    val formFields: List<FormField>,
    val isSubmitted: Boolean
) {
    /**
     * Checks if the form can be submitted.
     * A form is submittable if all of its fields satisfy the submission requirements.
     *
     * @return `true` if all form fields are valid and can be submitted, `false` otherwise.
     */
    fun isSubmittable(): Boolean = formFields.all { it.isSubmittable() == true }

    companion object {
        /**
         * Creates a Form instance from a JSON object.
         *
         * @param messageId The unique message ID associated with the form.
         * @param obj The JSON object containing the form data.
         * @return A Form instance created from the JSON data, or null if the creation fails.
         */
        internal fun create(messageId: Long, obj: JsonObject): Form? {
            // A missing key or fields list makes the whole form null.
            val formKey = obj.getStringOrNull("key") ?: return null
            val jsonFormFields = obj.getAsJsonObjectListOrNull("fields")
                ?: return null

            // The presence of "data" alone marks the form submitted. An empty object still gives a
            // non-null empty list and isSubmitted true.
            val jsonAnswers = obj.getJsonObjectOrNull("data")
            val answers = jsonAnswers?.toStringMap()?.map { entry ->
                Answer(entry.key, entry.value)
            }

            // Fields that FormField.create rejects are dropped. The list can end up empty, which
            // makes isSubmittable() true.
            val formFields = jsonFormFields.mapNotNull { fieldObj ->
                FormField.create(fieldObj, messageId, answers)
            }

            return Form(
                messageId = messageId,
                formKey = formKey,
                formFields = formFields,
                isSubmitted = answers != null
            )
        }
    }
}
