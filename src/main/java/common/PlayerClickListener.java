/*
 * Turns a click on the view it is attached to into controller.onPlayerClicked with the ExoPlayer
 * given at construction; the clicked view is not passed on.
 */
package common;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerClickListener implements View.OnClickListener {
    public final ExoPlayer player;
    public final PlayerController controller;

    public PlayerClickListener(PlayerController playerController, ExoPlayer exoPlayer) {
        this.controller = playerController;
        this.player = exoPlayer;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onPlayerClicked(this.player);
    }
}
