/*
 * Builds the query for a GET listing notification templates from the public templates endpoint:
 * limit and reverse come from the params, UI templates and color variables are always requested,
 * ordered by update time, and the token and key list are added only when set.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams,
) : GetRequest {
    override var isCurrentUserRequired: Boolean = false
    override val url = API.NOTIFICATIONS_TEMPLATES.publicUrl()

    override val params: Map<String, String>
        get() = buildMap {
            put("limit", notificationTemplateListParams.limit.toString())
            put("reverse", notificationTemplateListParams.reverse.toString())

            put("show_ui_template", "true")
            put("show_color_variables", "true")
            put("order", "updated_at")

            // A null or empty token is left out entirely rather than sent blank.
            if (!token.isNullOrEmpty()) {
                put("token", token)
            }
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = buildMap {
            notificationTemplateListParams.keys?.let {
                putIf("keys", it) { it.isNotEmpty() }
            }
        }
}
