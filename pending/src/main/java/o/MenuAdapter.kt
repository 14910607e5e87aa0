/*
 * Feeds live video query results into a placeholder: bindData hands icon, text and url to
 * updateVideo, which resets the placeholder unless all three are present, and icon changes go to
 * the player controller as URLs to load.
 */
package o

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class MenuAdapter : IconListener {

    /**
     * Both lateinit fields must be assigned before any update or icon callback, or reading them
     * throws.
     */
    private lateinit var playerController: PlayerController
    private lateinit var videoPlaceholder: VideoPlaceholder

    fun bindData(data: WatchAlneRenLiveQuery.Data) {
        data.alneRenVideoPlayerLive.apply {
            updateVideo(this?.icon, this?.text, this?.url)
        }
    }

    fun updateVideo(icon: String?, text: String?, url: String?) {
        when {
            // A single null or empty value is enough to reset instead of show.
            url.isNullOrEmpty() || text.isNullOrEmpty() || icon.isNullOrEmpty() -> {
                clearVideo()
            }
            else        -> {
                hideVideo()
                videoPlaceholder.showVideo(url!!, text!!, icon!!)
            }
        }
    }

    fun clearVideo() {
        videoPlaceholder.reset()
    }

    fun hideVideo() {
        videoPlaceholder.reset()
    }

    override fun onIconChanged(iconUrl: String?) {
        iconUrl?.apply {
            playerController.loadUrl(this)
        }
    }

    companion object {
        // Empty hook called before newly received data is bound.
        @JvmStatic
        fun onDataReceived() {
        }
    }
}
