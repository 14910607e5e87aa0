package o

import com.app.dream11.model.VersionUpdateModel

/**
 * Builds the store URL of an update prompt. The tree holds no rule that changes it, so the URL the
 * server sent is used; a missing one gives "".
 */
class UpdateUrlBuilder {
    fun buildAppUrl(model: VersionUpdateModel, appUrl: String?): String = appUrl ?: ""
}
