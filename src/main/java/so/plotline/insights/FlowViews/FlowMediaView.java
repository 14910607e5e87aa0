/*
 * Builds a media frame for one flow step: a FlowVideoView sized from the node's video style, up to
 * four image buttons (play, pause, rewind, forward) and an optional overlay view. setupViews runs
 * once from the constructor, and which children it adds depends on videoStyle.isBackground and on
 * whether the step type is "PIPVIDEO". The listener classes call the private handlers through the
 * static access* methods, so all button, click and player-info events end up in this class.
 * setState(boolean) shows or hides the overlay for PIP steps and moves the rewind and forward
 * buttons in a posted task, using the shared offsetY.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import o.FlowStep;
import o.OverlayNode;
import o.ViewUtils2;
import internal.PlayButtonClickListener;
import internal.MediaViewClickListener;
import internal.VideoInfoListener;
import internal.RewindButtonClickListener;
import internal.PauseButtonClickListener;
import internal.ForwardButtonClickListener;

public class FlowMediaView extends FrameLayout {
    /**
     * Node that supplies videoStyle, the video reference in value, and width and height; it shares
     * its name with the setState(boolean) method.
     */
    public OverlayNode setState;
    public FlowVideoView videoView;
    public ImageView playButton, pauseButton, rewindButton, forwardButton;
    public Context context;
    /**
     * Added to the bottom-margin value in positionButtonsWithOffset; computed once in setupViews
     * and only ever raised afterwards, by setState(true).
     */
    public int offsetY = 0;
    public FlowStep flowInfo;
    public View overlay;

    public FlowMediaView(Context context, OverlayNode setState, View overlay, FlowStep innerFlowInfo) {
        super(context);
        this.context = context;
        this.setState = setState;
        this.overlay = overlay;
        this.flowInfo = innerFlowInfo;
        setupViews();

    }

    public void setupViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // 40 dp in pixels, used for play and pause, and for rewind and forward unless the step is
        // PIP.
        int playPauseIconSize = (int) ViewUtils2.dpToPx(40);
        // offsetY is half the vertical space left when the video is scaled to screen width, using
        // integer math that multiplies before dividing. For example, a 1080x1920 screen with a
        // 16x9 placeholder gives 1080*9/16 = 607, then (1920-607)/2 = 656. A zero height keeps
        // offsetY at 0, as does a zero width.
        if (setState.videoStyle.height != 0 && setState.videoStyle.width != 0) {
            this.offsetY = (ViewUtils2.getScreenHeight()
                    - ViewUtils2.getScreenWidth()
                    * setState.videoStyle.height / setState.videoStyle.width) / 2;
        }
        // createImageView can return null here, and setupViews then gives that button no listener
        // and does not add it.
        playButton = ViewUtils2.createImageView(
                context, setState.videoStyle.playImage, playPauseIconSize,
                Gravity.CENTER, 0, 0, 0, 0);
        if (playButton != null) {
            playButton.setOnClickListener(new PlayButtonClickListener(this));
        }
        pauseButton = ViewUtils2.createImageView(
                context, setState.videoStyle.pauseImage, playPauseIconSize,
                Gravity.CENTER, 0, 0, 0, 0);
        if (pauseButton != null) {
            // Pause starts GONE because the video is not yet known to be playing;
            // toggleVideoOverlay and pauseVideo switch it later.
            pauseButton.setVisibility(View.GONE);
            pauseButton.setOnClickListener(new PauseButtonClickListener(this));
        }

        int rewindSizePx = playPauseIconSize;
        if (flowInfo.stepType.equals("PIPVIDEO")) {
            // PIP steps size rewind and forward from pipSize instead of the 40 dp icon size.
            rewindSizePx = (int) ViewUtils2.dpToPx(setState.videoStyle.pipSize);
        }
        // Rewind and forward get the same size, gravity and margins, so they occupy one
        // bottom-right spot and only visibility decides which one shows.
        rewindButton = ViewUtils2.createImageView(
                context, setState.videoStyle.rewindImage, rewindSizePx,
                Gravity.BOTTOM | Gravity.RIGHT,
                0, (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), 0);
        if (rewindButton != null) {
            // Both start INVISIBLE; onVideoInfo reveals exactly one of them on the first rendered
            // frame, chosen by defaultMute.
            rewindButton.setVisibility(View.INVISIBLE);
            rewindButton.setOnClickListener(new RewindButtonClickListener(this));
        }
        forwardButton = ViewUtils2.createImageView(
                context, setState.videoStyle.forwardImage, rewindSizePx,
                Gravity.BOTTOM | Gravity.RIGHT,
                0, (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), 0);
        if (forwardButton != null) {
            forwardButton.setVisibility(View.INVISIBLE);
            forwardButton.setOnClickListener(new ForwardButtonClickListener(this));
        }
        // The third argument is true only when the node's width and height are both -1, and the
        // PIP flag becomes the view's keepAspectRatio.
        videoView = new FlowVideoView(
                context, null, setState.width == -1 && setState.height == -1,
                flowInfo.stepType.equals("PIPVIDEO")
        );
        videoView.setHeightVideo(setState.videoStyle.height);
        videoView.setWidthVideo(setState.videoStyle.width);
        String path = ViewUtils2.getLocalFilePath(context, setState.value);
        videoView.setLayoutParams(params);
        // With a null value no URI is set, and the video view's videoUri stays null.
        if (setState.value != null) {
            videoView.setVideoURI(
                    Uri.fromFile(new File(path)));
        }
        videoView.setClipToOutline(true);
        // With autoStart the play button is hidden from the start; without it the play button is
        // left showing.
        if (setState.videoStyle.autoStart) {
            videoView.play();
            if (playButton != null)
                playButton.setVisibility(View.GONE);
        } else {
            if (playButton != null)
                playButton.setVisibility(View.VISIBLE);
        }
        // Added first so it is drawn below the overlay and buttons added after it.
        this.addView(videoView);

        // the overlay is only added when isBackground is set to true
        if (setState.videoStyle.isBackground) {
            // The overlay starts INVISIBLE; onVideoInfo shows it for non-PIP steps, and
            // setState(true) shows it for PIP steps.
            if (overlay != null)
                this.addView(overlay);
            if (overlay != null)
                overlay.setVisibility(View.INVISIBLE);
            if (rewindButton != null && forwardButton != null) {
                // If the placeholder type is PIP video, then add these rewind/forward buttons
                if (flowInfo.stepType.equals("PIPVIDEO")) {
                    this.addView(rewindButton);
                    this.addView(forwardButton);
                }
            }
        } else {
            // Play and pause are added only as a pair, and only outside background mode, where
            // taps on the frame go to MediaViewClickListener.
            if (playButton != null && pauseButton != null) {
                this.addView(playButton);
                this.addView(pauseButton);
            }
            if (rewindButton != null && forwardButton != null) {
                this.addView(rewindButton);
                this.addView(forwardButton);
            }
            this.setOnClickListener(new MediaViewClickListener(this));
        }
        // Stored on the video view, which passes it to its MediaPlayer when the surface becomes
        // available.
        videoView.setOnInfoListener(new VideoInfoListener(this));
    }

    /**
     * Does nothing unless an overlay exists and the step is PIPVIDEO.
     */
    public void setState(boolean isActive) {
        // this handles PIP video case
        // flip visibility of the overlay
        if (overlay != null && flowInfo.stepType.equals("PIPVIDEO")) {
            if (isActive) {
                overlay.setVisibility(View.VISIBLE);
                // unless the overlay fills the screen height, keep the offset at least as large as the overlay
                if (overlay.getHeight() != ViewUtils2.getScreenHeight()) {
                    // For example, an offsetY of 656 and an overlay 700 px tall give 700; a
                    // smaller overlay leaves 656.
                    offsetY = Math.max(offsetY, overlay.getHeight());
                }
                // update positions of left and right buttons
                if (rewindButton != null && forwardButton != null) {
                    // Posted so the margins are applied in a later message on the UI thread.
                    rewindButton.post(this::positionButtonsWithOffset);
                }
            } else {
                overlay.setVisibility(View.INVISIBLE);
                // reset size and margins of the rewind and forward buttons
                if (rewindButton != null && forwardButton != null) {
                    rewindButton.post(this::resetButtonPositions);
                }
            }

            this.invalidate();
            this.requestLayout();
        }
    }

    /**
     * With buttonSize 16 dp at a density of 2 (32 px) and offsetY 700, the bottom-margin value
     * becomes 732.
     */
    private void positionButtonsWithOffset() {
        // move the buttons up by the current offset
        int topY = (int) ViewUtils2.dpToPx(setState.videoStyle.topOffset);
        ViewUtils2.setViewLayoutMargins(rewindButton,
                topY, 0,
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize),
                ((int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize)) + offsetY, 0);
        ViewUtils2.setViewLayoutMargins(forwardButton,
                topY, 0,
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize),
                ((int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize)) + offsetY, 0);
    }

    private void resetButtonPositions() {
        // Unlike positionButtonsWithOffset, this uses pipSize for the first value and leaves
        // offsetY out, but it does not clear offsetY itself.
        int topY = (int) ViewUtils2.dpToPx(setState.videoStyle.pipSize);
        ViewUtils2.setViewLayoutMargins(rewindButton,
                topY, 0,
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize),
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), 0);
        ViewUtils2.setViewLayoutMargins(forwardButton,
                topY, 0,
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize),
                (int) ViewUtils2.dpToPx(setState.videoStyle.buttonSize), 0);
    }

    private void toggleVideoOverlay() {
        // Acts only when neither play nor pause is visible, so a tap while a button is shown does
        // nothing here.
        if (playButton != null && pauseButton != null && playButton.getVisibility() != View.VISIBLE && pauseButton.getVisibility() != View.VISIBLE) {
            if (!videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);
                playButton.bringToFront();
            } else {
                pauseButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                pauseButton.bringToFront();
                // Pause is shown for 2000 ms and then hidden again by hidePauseButton.
                this.postDelayed(this::hidePauseButton, 2000);
            }
        }
    }

    private void startAndHideButtons() {
        // Does nothing if the video is already playing; otherwise starts it and hides both play
        // and pause.
        if (!videoView.isPlaying()) {
            videoView.play();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    private void hidePauseButton() {
        pauseButton.setVisibility(View.GONE);
    }

    private void muteAndSwapButtons() {
        // Muting leaves forward showing and unmuting leaves rewind showing, the same pairing
        // onVideoInfo applies for defaultMute.
        videoView.mute();
        rewindButton.setVisibility(View.INVISIBLE);
        forwardButton.setVisibility(View.VISIBLE);
    }

    private void unmuteAndSwapButtons() {
        videoView.unmute();
        rewindButton.setVisibility(View.VISIBLE);
        forwardButton.setVisibility(View.GONE);
    }

    private void pauseVideo() {
        // Does nothing while paused; otherwise pauses and swaps back to the play button.
        if (videoView.isPlaying()) {
            videoView.pause();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only for the rendering-start event, even if its body throws, and false for
     * every other code.
     */
    private boolean onVideoInfo(MediaPlayer mediaPlayer, int i) {
        switch (i) {
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                try {
                    // Non-PIP background steps reveal the overlay here, once video frames appear.
                    if (overlay != null && setState.videoStyle.isBackground && !flowInfo.stepType.equals("PIPVIDEO")) {
                        overlay.setVisibility(View.VISIBLE);
                    }
                    if (playButton != null) {
                        playButton.setVisibility(View.GONE);
                    }

                    if (setState.videoStyle.looping) {
                        // Looping is applied on the player passed in by the info callback, only
                        // when the style asks for it.
                        mediaPlayer.setLooping(true);
                    }
                    if (rewindButton != null && forwardButton != null) {
                        if (setState.videoStyle.defaultMute) {
                            videoView.mute();
                            rewindButton.setVisibility(View.GONE);
                            forwardButton.setVisibility(View.VISIBLE);
                        } else {
                            videoView.unmute();
                            rewindButton.setVisibility(View.VISIBLE);
                            forwardButton.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }
        return false;
    }

    // entry points used by the listener classes
    public static void accessPositionButtonsWithOffset(FlowMediaView view) {
        view.positionButtonsWithOffset();
    }

    public static void accessPauseVideo(FlowMediaView view) {
        view.pauseVideo();
    }

    public static void accessStartAndHideButtons(FlowMediaView view) {
        view.startAndHideButtons();
    }

    public static void accessMuteAndSwapButtons(FlowMediaView view) {
        view.muteAndSwapButtons();
    }

    public static void accessUnmuteAndSwapButtons(FlowMediaView view) {
        view.unmuteAndSwapButtons();
    }

    public static boolean accessOnVideoInfo(FlowMediaView view, MediaPlayer mediaPlayer, int i) {
        return view.onVideoInfo(mediaPlayer, i);
    }

    public static void accessToggleVideoOverlay(FlowMediaView view) {
        view.toggleVideoOverlay();
    }
}
