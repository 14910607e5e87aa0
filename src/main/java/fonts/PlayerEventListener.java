package fonts;

import common.PlayerEvents;

/** Hears the events a player view sends (FCBaseExoPlayerView.addEventListener). */
public interface PlayerEventListener {
    void onEvent(PlayerEvents.VideoEvent event);
}
