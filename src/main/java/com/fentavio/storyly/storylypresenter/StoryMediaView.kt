/*
 * Shows one story's media at a time. show() always clears the view, records the story as shown,
 * then starts an image load through Glide or a video through ExoPlayer. Every load callback is
 * checked by identity against the shown story, so a late answer for a story that was replaced or
 * cleared does nothing. pause() and resume() act only on the video player, and an image story has
 * none.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import common.R

/**
 * A story's media: its image (through Glide), or its video (through ExoPlayer, over its preview image). The loading
 * view shows until the media is ready ([onReady]); a media that can't be loaded shows the error text ([onFailed]).
 */
class StoryMediaView(context: Context, private val onReady: () -> Unit, private val onFailed: (String) -> Unit) : FrameLayout(context) {
    val imageView = ImageView(context)
    val videoView = TextureView(context)
    val loadingView = StoryGroupView.LoadingView(context)
    val errorView = TextView(context)
    var player: ExoPlayer? = null
        private set
    /**
     * The story whose load callbacks still count; clear() and the next show() replace it, which
     * drops any pending answer for the old one.
     */
    private var shown: Story? = null

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorView.setText(R.string.st_media_load_failed)
        errorView.setTextColor(0xFFFFFFFF.toInt())
        errorView.gravity = Gravity.CENTER
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts blank: video, spinner and error text hidden until show() is called.
        clear()
    }

    /** Loads [story]'s media; a story with none is ready at once. */
    fun show(story: Story) {
        clear()
        shown = story
        val media = story.media
        val url = story.url
        // A story without media or without url is ready at once: onReady runs synchronously and
        // the spinner stays hidden.
        if (media == null || url == null) return onReady()
        loadingView.visibility = View.VISIBLE
        if (media.type == StoryType.Video) {
            // The preview image is loaded with a null story, so its success or failure never
            // reaches loaded or failed; only the player decides when a video is ready.
            media.previewUrl?.let { loadImage(it, null) }
            playVideo(story, url)
        } else {
            loadImage(url, story)
        }
    }

    fun pause() {
        player?.pause()
    }

    fun resume() {
        player?.play()
    }

    /** Drops the shown media (and releases the video's player). */
    fun clear() {
        shown = null
        // The player is released before being dropped, and the Glide request on the image view is
        // cleared, so neither keeps loading into this view.
        player?.release()
        player = null
        Glide.with(this).clear(imageView)
        imageView.setImageDrawable(null)
        videoView.visibility = View.GONE
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    private fun loaded(story: Story) {
        // Identity check: a callback for an earlier story, or one arriving after clear(), is
        // ignored.
        if (shown !== story) return
        loadingView.visibility = View.GONE
        onReady()
    }

    private fun failed(story: Story, message: String) {
        if (shown !== story) return
        loadingView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        onFailed(message)
    }

    /** Shows the image at [url]; for [story] (its media) the load's end is told. */
    private fun loadImage(url: String, story: Story?) {
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                story?.let { failed(it, e?.message ?: "Storyly media load failed") }
                // Returning false lets Glide go on with its own failure handling of the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Posted, so onReady runs after Glide's callback returns; the shown check happens
                // then, so a story replaced meanwhile is ignored.
                story?.let { post { loaded(it) } }
                return false
            }
        }).into(imageView)
    }

    private fun playVideo(story: Story, url: String) {
        videoView.visibility = View.VISIBLE
        player = ExoPlayer.Builder(context).build().apply {
            setVideoTextureView(videoView)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The player may become ready again after buffering, so loaded, and onReady
                    // with it, can run more than once for one video.
                    if (playbackState == Player.STATE_READY) loaded(story)
                }

                override fun onPlayerError(error: PlaybackException) = failed(story, error.errorCodeName)
            })
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            // Playback begins once prepared, whether or not the caller has yet heard onReady.
            play()
        }
    }
}
