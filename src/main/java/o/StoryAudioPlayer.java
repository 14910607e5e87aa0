package o;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Nothing is set up when the URL is empty, audio is disabled or the layout holds a VIDEO node. In
 * that case mediaPlayer stays null and play returns early.
 */
public class StoryAudioPlayer {
    public MediaPlayer mediaPlayer;
    public boolean isPlaying = false;
    public String sourceUrl;

    public StoryAudioPlayer(Context context, StepConfig builder) {
        if (builder.audioUrl.isEmpty() || builder.audioDisabled || containsVideo(builder.layout)) {
            return;
        }
        sourceUrl = ViewUtils2.getFilePathB(context, builder.audioUrl);
        mediaPlayer = new MediaPlayer();
        if (builder.loopAudio) {
            mediaPlayer.setLooping(true);
        }
        // Completion resets the player so a later play can set the data source again. With looping
        // on, this listener never fires.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });
    }

    public void stop() {
        if (isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isPlaying = false;
        }
    }

    /**
     * prepare() is synchronous and blocks the calling thread while the source loads.
     */
    public void play() {
        if (sourceUrl == null || sourceUrl.isEmpty()) {
            return;
        }
        if (isPlaying) {
            return;
        }
        try {
            mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(sourceUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlaying = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches depth-first; a null node counts as containing no video.
     */
    public final Boolean containsVideo(LayoutNode node) {
        if (node == null) return Boolean.FALSE;
        if (node.type.equals("VIDEO")) return true;
        for (LayoutNode child : node.children) {
            if (containsVideo(child)) {
                return true;
            }
        }
        return false;
    }
}
