/*
 * Shows a play or pause icon on a child image view and toggles the attached player when it is
 * tapped. setPlayer must be called on the main thread once the child with id fc_play_pause is
 * present; it wires one inner listener as both the click handler and the player event listener,
 * then refreshes the icon. The icon is refreshed on play and pause events and after each click,
 * but only while the button is visible, attached and has that child.
 */
package com.alneren.video.controls.views

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.util.Assertions
import com.alneren.video.FCVideoPlayer
import com.alneren.video.FcSdk
import com.alneren.video.R
import common.PlayerEvents.VideoEvent
import fonts.PlayerEventListener as VideoEventListener

class PlayPauseButton: FrameLayout{

    private var player: FCVideoPlayer? = null
    private var playPauseView: View? = null
    private val listener = PlayPauseListener()

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context, attrs, defStyleAttr, 0)

    fun setPlayer(player: FCVideoPlayer) {
        // checkState throws unless the caller is on the main looper.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        // Passing the same player again returns early, so the listener is not added to it a second
        // time.
        if (this.player === player) {
            return
        }
        this.player = player
        // The child is looked up here: at construction it has not been added yet.
        playPauseView = findViewById<View>(R.id.fc_play_pause)
        playPauseView?.setOnClickListener(listener)
        player.addEventListener(listener)
        updatePlayPauseButton()
    }

    private fun updatePlayPauseButton() {
        logState(Log.INFO, "updatePlayPauseButton")
        // A hidden or detached button keeps its old icon until the next play or pause event or
        // click refreshes it.
        if (!isVisibleNow() || !isAttachedToWindow || playPauseView == null) {
            return
        }

        val player = this.player
        if (player != null) {
            // The cast requires the fc_play_pause child to be an ImageView; any other view type
            // throws ClassCastException here.
            val playView = playPauseView as ImageView
            // The icon shows the action a tap would take: a playing player shows pause, and a
            // stopped one shows play.
            if(player.isPlaying()){
                playView.setImageDrawable(resources.getDrawable(R.drawable.fc_controls_pause))
                playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_pause_description)
            }else{
                playView.setImageDrawable(resources.getDrawable(R.drawable.fc_controls_play))
                playPauseView!!.contentDescription = resources.getString(R.string.fc_controls_play_description)
            }
        }
    }

    private fun isVisibleNow(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun logState(logLevel: Int, eventName: String, event: String = "") {
        val videoId = player!!.getVideoSource()?.contentId
        FcSdk.logger.log(logLevel, "PlayPauseControls",
            "$eventName videoId $videoId $event")
    }

    /**
     * Listens for the player's state to change.
     */
    private inner class PlayPauseListener : VideoEventListener, View.OnClickListener {
        override fun onEvent(videoEvent: VideoEvent) {
            // Only the play and pause event types trigger a refresh; all other event types are
            // ignored.
            if(videoEvent.type == "play" ||  videoEvent.type == "pause")
                updatePlayPauseButton()
        }

        override fun onClick(view: View?) {
            // The new state is the inverse of isPlaying at the moment of the click, and the icon
            // is refreshed at once rather than waiting for the player's event.
            player!!.setPlay(!player!!.isPlaying())
            updatePlayPauseButton()
        }
    }
}
