package app;

import android.content.Context;
import android.widget.RelativeLayout;

import com.alneren.video.base.PlayerView;
import com.alneren.video.players.alneren.AlneRenExoPlayerView;

public class PlayerViewFactory {
    private static PlayerView createAlneRenView(Context context) {
        AlneRenExoPlayerView alnerenPlayerView = new AlneRenExoPlayerView(context);
        // Fills the parent's width, and the height follows the content.
        alnerenPlayerView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
        );
        return alnerenPlayerView;
    }

    public static PlayerView createPlayerView(Context context) {
        // The shared view settings and options (SdkCore's config) are in no file: the view keeps its own.
        PlayerView playerView = createAlneRenView(context);
        return playerView;
    }
}
