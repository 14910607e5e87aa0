package com.sendbird.android.params

/**
 * Represents the parameters used to query the list of the notification templates.
 *
 * @property reverse By default, this is set to false. Set this to true to reverse the order of the list.
 * @property keys The keys of the notification templates to retrieve.
 * @property limit Represents the maximum number of notification templates to retrieve.
 */
public class NotificationTemplateListParams {
    public var reverse: Boolean = false
    public var keys: List<String>? = null
    public var limit: Int = 20

    /**
     * Hidden from Java callers.
     */
    @JvmSynthetic
    public fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit,
    ): NotificationTemplateListParams = NotificationTemplateListParams().also {
        it.reverse = reverse
        // toList() makes a new list, so later changes to the source list do not reach the copy.
        it.keys = keys?.toList()
        it.limit = limit
    }
}
