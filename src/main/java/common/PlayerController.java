package common;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * What a click on a player's view goes to, with that view's player (written from its one caller,
 * common.PlayerClickListener).
 */
public interface PlayerController {
    void onPlayerClicked(ExoPlayer player);
}
