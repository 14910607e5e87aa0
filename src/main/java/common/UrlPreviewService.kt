package common

import javax.inject.Inject

/**
 * Previews of links shared in the app.
 */
class UrlPreviewService @Inject constructor()
