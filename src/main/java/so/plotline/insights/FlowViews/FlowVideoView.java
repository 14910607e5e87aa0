/*
 * A TextureView that owns one MediaPlayer: the player is created and prepared asynchronously when
 * the surface texture becomes available, and released and cleared when the texture is destroyed.
 * The URI, video size and info listener must be set before the surface appears, because
 * onSurfaceTextureAvailable reads them then. onMeasure sizes the view from the video's dimensions
 * and the screen width, and mute and unmute go through a logarithmic volume curve.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import o.ViewUtils2;
import internal.VideoPreparedListener;

public class FlowVideoView extends TextureView implements
        TextureView.SurfaceTextureListener {

    /**
     * Null until the surface is available and again after it is destroyed; play, pause and
     * isPlaying check for null.
     */
    public MediaPlayer mediaPlayer;
    public Uri videoUri;
    /**
     * fixedSize is true when the node's width and height are both -1, and keepAspectRatio carries
     * the PIP flag.
     */
    public Boolean fixedSize, keepAspectRatio = false;
    /**
     * Both start at -1, and onMeasure scales only when they are above zero.
     */
    public int videoWidth = -1, videoHeight = -1;
    /**
     * Captured at construction; onMeasure overwrites screenHeight with the scaled height when
     * aspect ratio is kept.
     */
    public int screenWidth, screenHeight;
    public MediaPlayer.OnInfoListener infoListener;

    public FlowVideoView(Context context, AttributeSet attrs, Boolean fixedSize, Boolean keepAspectRatio)
    {
        super(context, attrs);
        this.fixedSize = fixedSize;
        this.screenHeight = ViewUtils2.getScreenHeight();
        this.screenWidth = ViewUtils2.getScreenWidth();
        setPadding(0, 0, 0, 0);
        setSurfaceTextureListener(this);
        this.keepAspectRatio = keepAspectRatio;
    }

    public void setHeightVideo(int height) {videoHeight = height;}

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {infoListener = onInfoListener;}

    public void setVideoURI(Uri path) {
        videoUri = path;
    }

    public void setWidthVideo(int width) {videoWidth = width;}

    // maps a percentage to a logarithmic volume curve
    private void setVolume(int percent) {
        final int MAX_VOLUME = 100;
        int numerator = MAX_VOLUME - percent;
        final double LOG_BASE = 100;
        // Percent 0 gives a numerator of 100 and volume 0; percent 100 gives a numerator of 0,
        // skips the log and yields 1; percent 50 gives 1 minus log 50 / log 100, about 0.15.
        double volume = 1 - (numerator>0 ? Math.log(numerator) : 0) / Math.log(LOG_BASE);
        mediaPlayer.setVolume((float) volume, (float) volume);
    }

    public void mute() {
        setVolume(0);
    }

    public void unmute() {
        setVolume(100);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // Only an existing player is started, so before the surface is available this does
            // nothing.
            mediaPlayer.start();
        }
    }

    public boolean isPlaying() {return mediaPlayer != null && mediaPlayer.isPlaying();}

    private void startPlayback() {
        // Calls start without checking for null or the playing state; it is reached only through
        // accessStartPlayback.
        mediaPlayer.start();
    }

    // entry point used by the prepared listener
    public static void accessStartPlayback(FlowVideoView videoView) {
        videoView.startPlayback();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // For example, a 16x9 video on a 1080-wide screen gives 9*1080/16 = 607, which replaces
        // screenHeight.
        if (fixedSize && videoWidth > 0 && keepAspectRatio) {
            height = (int)(videoHeight * screenWidth / videoWidth);
            screenHeight = height;
        }
        int boundsWidth = MeasureSpec.getSize(widthMeasureSpec);

        // A fixed-size view given the full screen width takes screenHeight, either the
        // constructor's value or the scaled one above.
        if (fixedSize && boundsWidth == screenWidth) {
            setMeasuredDimension(screenWidth, screenHeight);
        } else if (videoWidth > 0 && videoHeight > 0 && boundsWidth > 0) {
            // scale the height to the video's aspect ratio
            height = boundsWidth * videoHeight / videoWidth;
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(boundsWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Surface mSurface = new Surface(surface);
        try {
            mediaPlayer = new MediaPlayer();
            // Uses the URI set earlier through setVideoURI.
            mediaPlayer.setDataSource(getContext(), this.videoUri);
            mediaPlayer.setSurface(mSurface);
            // prepareAsync returns at once; the prepared listener set below runs once preparation
            // completes.
            mediaPlayer.prepareAsync();

            if (infoListener != null)
                mediaPlayer.setOnInfoListener(infoListener);

            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
