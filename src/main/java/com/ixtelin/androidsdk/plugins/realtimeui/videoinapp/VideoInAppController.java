/*
 * Shows a campaign video as an overlay added to the current activity's decor view, switching
 * between a full-screen player and a small draggable window that snaps to screen edges. show reads
 * the campaign config, builds the views, prepares an ExoPlayer for either a downloaded file or a
 * streamed URL, starts a polling thread for the progress bar, and calls setMinimised to pick the
 * first mode; setupControls then wires the buttons and onTouch drives dragging and drag-to-close.
 * The instance fields carry the views, player, positions and counters between these calls.
 * resetState clears most of them, and dismiss detaches the views. Most user actions and lifecycle
 * steps log an analytics event through UIManager, with watched seconds and a bucketed range of
 * them.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.videoinapp;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinDynamicConfig;
import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.InAppCampaign;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppButtonAction;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppButtonStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppControlsLayout;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.AnimatorEndListener;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.InAppUtils;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import runtime.ClassResolver;
import runtime.ErrorHook;

/**
 * One instance holds the state of one shown campaign at a time, because show starts by calling
 * resetState. It is registered as the touch listener of the video container, so the same object
 * receives the drag events.
 */
public class VideoInAppController implements View.OnTouchListener {
    public static final String TAG = "b";
    // Source data for decodeString
    public static final byte[] ENCODED_BYTES = new byte[]{69, 61, -12, 89, -5, 5, -19, 11, -26, 19, 11, -4, -11, 24, -54, 44, 6, -7, 6, 3, 3, -7, -23, 33, 5, -51, 53, -21, 8, 3, -11, 1, 10, -7};
    public static final int DECODE_OFFSET = 38;
    /**
     * pipContainer is the root view added to the decor view and holds the inflated player layout;
     * dragCloseLayout is the drop target near the bottom edge used for drag-to-close. Both are
     * created in createDragCloseView and set to null in resetState.
     */
    private LinearLayout pipContainer, dragCloseLayout;
    private ImageView closeButton, audioButton, playPauseButton, minimizeButton, pipPlayPauseButton;
    private ImageView thumbnailView;
    private Button redirectButton;
    private SimpleExoPlayer player;
    private TextView timerText;
    private DefaultTimeBar progressBar;

    private boolean isDraggable;
    private int touchStartX, touchStartY;
    /**
     * Holds the last argument given to setMinimised, so it is true while the video shows as the
     * small window and false in full-screen. onTouch, the scrub listener and
     * applyLayoutForPosition all branch on it.
     */
    private boolean isExpanded;
    private boolean isPlaying;
    private boolean isAnimating;  // Track animation state
    private boolean isMuted;
    /**
     * Sent as the closeButtonName and dismissType attributes. Each close path assigns it before
     * calling sendCloseEvent or dismiss.
     */
    private String closeReason;
    private long lastPositionMs;
    private String campaignId;
    private String campaignTag;
    private boolean isShown;
    /**
     * Incremented each time auto-replay restarts playback at the end; getWatchedSeconds multiplies
     * the video duration by it.
     */
    private int replayCount;
    private int videoWidth;
    private int videoHeight;
    /**
     * Corner code that setMinimised uses for the default small-window position: "bl", "tl", "tr",
     * or anything else for bottom-right.
     */
    private String controlsPosition = "br";
    /**
     * startX/startY are where the entrance animation into the small window begins, and endX/endY
     * are where the animated close ends, all in pixels. show derives them from config offsets or
     * from dynamic-config percentages.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Pixel gaps kept between the small window and the screen edges when it snaps after a drag.
     */
    private int minMarginX;
    private int minMarginY;
    private long animDuration;
    private int volumeClickCount;
    private float cornerRadius;
    private WeakReference<Window> windowRef;
    private int statusBarHeight, navigationBarHeight;
    /**
     * Seconds spent in each mode. setMinimised recomputes each one as total watched seconds minus
     * the other.
     */
    private int durationMinimised, durationMaximised;
    /**
     * targetX/targetY hold the last dragged or snapped position of the small window. A value of -1
     * means none yet, and setMinimised and onCloseClicked then fall back to the start and snapped
     * positions.
     */
    private int maximiseCount, minimiseCount, targetX = -1, targetY = -1;
    /**
     * Stops a second auto-hide of the overlay controls from being posted while one is still
     * pending.
     */
    private boolean isAutoHideScheduled = false;
    /**
     * Written on the main thread by the progress updater's posted tasks and read by its polling
     * thread to decide when to refresh the duration.
     */
    public long durationMs, currentPositionMs;
    /**
     * Desired state of the drag-close target. dragCloseListener applies it as the final visibility
     * when a show or hide animation ends.
     */
    private boolean isDragCloseVisible;
    private boolean showMuteButton;
    private boolean showPlayButton;
    private View controlView;
    private ImageView muteButton;
    /**
     * Width and height in pixels of the small window, as computed by MPPolygon in setMinimised.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Size of the content area's visible frame, refreshed by saveWindowState and again on each
     * setMinimised call.
     */
    private int screenWidth, screenHeight;
    /**
     * Reusable rectangles: visibleFrame is the on-screen content area; displayFrame has only right
     * and bottom set, to the real display size; dragBounds and hitRect are scratch rects for drag
     * hit tests.
     */
    private final Rect visibleFrame = new Rect();
    private final Rect displayFrame = new Rect();
    private final Rect dragBounds = new Rect();
    private final Rect hitRect = new Rect();
    private final int[] locationOnScreen = new int[2];
    /**
     * Window flags and system UI visibility captured from the host activity. They decide the top
     * and bottom insets when expanding and whether FLAG_FULLSCREEN is added back.
     */
    private int savedUiVisibility, savedWindowFlags;
    /**
     * fullscreenControlsLayout positions the small overlay icons in setupControls and the progress
     * bar when minimising; pipControlsLayout positions the full-screen buttons in show and the
     * progress bar when expanding.
     */
    private InAppControlsLayout fullscreenControlsLayout, pipControlsLayout;
    // Counters used by the control-flow checks below
    private static int opCounter = 0;
    private static int opState = 1;

    // Rebuilds an encoded string from ENCODED_BYTES
    private static String decodeString(byte lengthSeed, int indexSeed, short valueSeed) {
        byte[] data = ENCODED_BYTES;
        int length = 16 - lengthSeed * 2;
        int value = valueSeed * 14 + 102;
        int index = 19 - indexSeed * 15;
        byte[] result = new byte[length];
        int last = length - 1;
        int position = 0;
        if (data == null) {
            index++;
            value = last + value;
        }
        // Each output byte is the running value. The first byte is the starting value, and each
        // later byte adds the next signed delta from ENCODED_BYTES, so the length depends only on
        // lengthSeed.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            byte delta = data[index];
            index++;
            value += delta;
        }
    }

    /**
     * Snaps a horizontal position to the nearer side. Distance to the right is measured to the
     * edge line screenWidth - minMarginX, but the returned right position subtracts the window
     * width. Example: screenWidth 1080, minMarginX 40, offsetX 300, s 900 gives distances 140 and
     * 860, so the result is 1040 - 300 = 740.
     */
    private float snapX(float s) {
        float f = (float) (screenWidth - this.minMarginX);
        float abs = Math.abs(f - s);
        float f2 = (float) this.minMarginX;
        return abs >= Math.abs(s - f2) ? f2 : f - this.offsetX;
    }

    /**
     * Keeps a vertical position unchanged when it lies strictly between the top margin and the
     * last position that still fits, and otherwise snaps to the nearer end. Example: screenHeight
     * 2000, minMarginY 50, offsetY 300: s 800 stays 800, while s 1800 gives distances 150 and 1750
     * and returns 1950 - 300 = 1650.
     */
    private float snapY(float s) {
        float f = (float) (screenHeight - this.minMarginY);
        float f2 = (float) this.minMarginY;
        if (s < f - this.offsetY && s > f2) {
            return s;
        }
        return Math.abs(f - s) >= Math.abs(s - f2) ? f2 : f - this.offsetY;
    }

    private int toPx(int dp) {
        return InAppUtils.dpToPx(dp);
    }

    /**
     * Builds four animators of equal duration (animDuration from the config) for width, height, x
     * and y, and plays them together. Size is written into the container's layout params as whole
     * pixels, while position goes through setX/setY. Note the argument order: both x values, both
     * y values, start size, end size.
     */
    private AnimatorSet createPipAnimator(float startX, float endX, float startY, float endY, int startWidth, int startHeight, int endWidth, int endHeight) {
        ValueAnimator widthAnim = ValueAnimator.ofInt(startWidth, endWidth);
        widthAnim.setDuration(this.animDuration);
        widthAnim.addUpdateListener(anim -> {
            // The container can be cleared by resetState while an animation is still running, for
            // example when a close is triggered, so each frame checks it for null.
            if (pipContainer != null) {
                pipContainer.getLayoutParams().width = (int) anim.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });

        ValueAnimator heightAnim = ValueAnimator.ofInt(startHeight, endHeight);
        heightAnim.addUpdateListener(anim -> {
            if (pipContainer != null) {
                pipContainer.getLayoutParams().height = (int) anim.getAnimatedValue();
                pipContainer.requestLayout();
            }
        });
        heightAnim.setDuration(this.animDuration);

        ValueAnimator moveXAnim = ValueAnimator.ofFloat(startX, endX);
        moveXAnim.addUpdateListener(anim -> {
            if (pipContainer != null) {
                pipContainer.setX((float) anim.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });
        moveXAnim.setDuration(this.animDuration);

        ValueAnimator moveYAnim = ValueAnimator.ofFloat(startY, endY);
        moveYAnim.addUpdateListener(anim -> {
            if (pipContainer != null) {
                pipContainer.setY((float) anim.getAnimatedValue());
                pipContainer.requestLayout();
            }
        });

        moveYAnim.setDuration(this.animDuration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(widthAnim)
                .with(heightAnim)
                .with(moveXAnim)
                .with(moveYAnim);
        return animatorSet;
    }

    /**
     * Splits milliseconds into whole minutes and seconds without an hour field. For example,
     * 125000 gives "02:05", and 3725000 gives "62:05".
     */
    private String formatTime(long time) {
        int seconds = (int) (time / 1000);
        int minutes = seconds / 60;
        seconds %= 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Wires every control once show has built the views. The small overlay's icons live in
     * apx_transparent_control_view, and the full-screen buttons come from show. Many listeners
     * mirror state across both sets of icons, so that play and mute icons agree whichever set was
     * tapped.
     */
    private void setupControls(Activity activity, InAppCampaign config, InAppButtonStyle style) {
        controlView = pipContainer.findViewById(R.id.apx_transparent_control_view);
        // A color filter of -1 (opaque white) tints the overlay icons.
        ImageView closePipButton = controlView.findViewById(R.id.apx_tcv_close);
        closePipButton.setColorFilter(-1);
        View maximizeButton = controlView.findViewById(R.id.apx_tcv_full_screen);
        muteButton = controlView.findViewById(R.id.apx_tcv_mute_unmute);
        muteButton.setColorFilter(-1);
        pipPlayPauseButton = controlView.findViewById(R.id.apx_tcv_play_pause);
        pipPlayPauseButton.setColorFilter(-1);

        // The overlay icons are placed with setIconGravity only when this layout is enabled;
        // otherwise they keep the inflated layout's positions.
        if (fullscreenControlsLayout.isEnabled()) {
            setIconGravity(pipPlayPauseButton, fullscreenControlsLayout.getPlayPausePosition());
            setIconGravity(closePipButton, fullscreenControlsLayout.getClosePosition());
            setIconGravity(maximizeButton, fullscreenControlsLayout.getResizePosition());
            setIconGravity(muteButton, fullscreenControlsLayout.getAudioPosition());
            setIconGravity(pipPlayPauseButton, fullscreenControlsLayout.getPlayPausePosition());
        }

        // Expanding from the small window goes through setMinimised, which animates to full-screen
        // and logs the maximise event.
        maximizeButton.setOnClickListener(view -> setMinimised(false));
        // Passing FALSE makes onCloseClicked play the shrink-out animation before it logs and
        // dismisses.
        closePipButton.setOnClickListener(view -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            onCloseClicked(Boolean.FALSE);
        });

        // The full-screen close logs its own event, and dismiss(true) then logs inapp_dismissed
        // and tears everything down.
        closeButton.setOnClickListener(view -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "full_screen_x_icon_clicked";
            sendCloseEvent("apx_video_inapp_close_button_clicked");
            dismiss(true);
        });

        // Logs the click with watched-time attributes, then dismisses before running the
        // redirection. resetState does not clear campaignId or campaignTag, so they are still set
        // when handleRedirection reads them.
        redirectButton.setOnClickListener(view -> {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            InAppButtonAction action = style.getAction();
            Attributes attrs = new Attributes();
            attrs.putAttribute("buttonName", redirectButton.getText().toString());
            attrs.putAttribute("redirection", action.isDeepLink() ? "deepLink" : "activity");
            attrs.putAttribute("replayCount", replayCount);
            attrs.putAttribute("totalDurationWatched", getWatchedSeconds());
            attrs.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
            UIManager.getInstance().logInAppEvent("apx_video_inapp_button_clicked", campaignId, campaignTag, attrs);
            if (view != null) {
                closeReason = "buttonRedirection";
                // dismiss the video with sending dismiss event
                dismiss(true);
                InAppUtils.handleRedirection(false, campaignId, campaignTag, style.getTextConfig().getText(), activity.getApplicationContext(), action, null);
            }
        });

        // Toggles mute from the full-screen audio button. Unmuting sets the player volume to the
        // device volume, and muting sets it to 0. When the small mute icon is shown, it is updated
        // to match, and the same volume is applied again.
        audioButton.setOnClickListener(v -> {
            volumeClickCount++;
            float newVolume;
            String action;
            if (isMuted) {
                newVolume = player.getDeviceVolume();
                audioButton.setImageResource(R.drawable.apx_unmute_button);
                isMuted = false;
                action = "unmute";
                player.setVolume(newVolume);
            } else {
                newVolume = 0f;
                audioButton.setImageResource(R.drawable.apx_mute_button);
                isMuted = true;
                action = "mute";
                player.setVolume(newVolume);
            }
            if (showMuteButton) {
                if (!isMuted) {
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    player.setVolume(player.getDeviceVolume());
                } else {
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    player.setVolume(0);
                }
            }
            Attributes attrs = new Attributes();
            attrs.putAttribute("actionPerformed", action);
            attrs.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
            attrs.putAttribute("totalDurationWatched", getWatchedSeconds());
            UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked", campaignId, campaignTag, attrs);
        });

        // Toggles playback from the full-screen button, records the position on pause, and
        // switches both the full-screen and small play icons so they stay in sync. isPlaying keeps
        // the user's choice so that reattach can resume.
        playPauseButton.setOnClickListener(v -> {
            if (player == null) return;
            boolean playing;
            if (player.isPlaying()) {
                player.pause();
                lastPositionMs = player.getCurrentPosition();
                playing = false;
                playPauseButton.setImageResource(R.drawable.apx_play_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
            } else {
                player.play();
                playing = true;
                playPauseButton.setImageResource(R.drawable.apx_pause_button);
                pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
            }
            isPlaying = playing;
            Attributes attrs = new Attributes();
            attrs.putAttribute("actionPerformed", playing ? "play" : "pause");
            attrs.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
            attrs.putAttribute("totalDurationWatched", getWatchedSeconds());
            UIManager.getInstance().logInAppEvent(playing ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", campaignId, campaignTag, attrs);
        });

        // Minimising is allowed only when the campaign enables the small window; otherwise the
        // button does nothing.
        minimizeButton.setOnClickListener(view -> {
            if (config.isPipEnabled())
                setMinimised(true);
        });

        // Scrubbing acts only in full-screen, where isExpanded is false. Playback pauses at scrub
        // start, seeks on every move, and resumes after the final seek only if it was playing
        // before.
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                if (!isExpanded && player != null && isPlaying) {
                    player.pause();
                }
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (!isExpanded && player != null) {
                    player.seekTo(position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (player != null && !isExpanded) {
                    player.seekTo(position);
                    if (isPlaying) {
                        player.play();
                    }
                }
            }
        });

        // The small mute icon appears only when the config asks for it. Its icon starts from the
        // current isMuted value, and its clicks flip the same mute state as the full-screen
        // button.
        if (showMuteButton) {
            muteButton.setVisibility(View.VISIBLE);
            if (isMuted) {
                muteButton.setImageResource(R.drawable.apx_mute_button);
            } else {
                muteButton.setImageResource(R.drawable.apx_unmute_button);
            }
            muteButton.setOnClickListener(view1 -> {
                if (player == null) return;
                if (isMuted) {
                    audioButton.setImageResource(R.drawable.apx_unmute_button);
                    muteButton.setImageResource(R.drawable.apx_unmute_button);
                    isMuted = false;
                    player.setVolume(player.getDeviceVolume());
                } else {
                    audioButton.setImageResource(R.drawable.apx_mute_button);
                    muteButton.setImageResource(R.drawable.apx_mute_button);
                    isMuted = true;
                    player.setVolume(0);
                }
                Attributes attributes = new Attributes();
                attributes.putAttribute("actionPerformed", isMuted ? "mute" : "unmute");
                attributes.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
                attributes.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logInAppEvent("apx_video_inapp_volume_button_clicked", campaignId, campaignTag, attributes);
            });
        }
        // The small play/pause icon appears only when configured; its listener mirrors the
        // full-screen one and updates both icons.
        if (showPlayButton) {
            pipPlayPauseButton.setVisibility(View.VISIBLE);
            if (!isPlaying) {
                pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
            } else {
                pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
            }
            pipPlayPauseButton.setOnClickListener(v -> {
                if (player == null) return;
                boolean playing;
                if (player.isPlaying()) {
                    player.pause();
                    lastPositionMs = player.getCurrentPosition();
                    playing = false;
                    pipPlayPauseButton.setImageResource(R.drawable.apx_play_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_play_button);
                } else {
                    player.play();
                    playing = true;
                    pipPlayPauseButton.setImageResource(R.drawable.apx_pause_button_pip);
                    playPauseButton.setImageResource(R.drawable.apx_pause_button);
                }
                isPlaying = playing;
                Attributes attrs = new Attributes();
                attrs.putAttribute("actionPerformed", playing ? "play" : "pause");
                attrs.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
                attrs.putAttribute("totalDurationWatched", getWatchedSeconds());
                UIManager.getInstance().logInAppEvent(playing ? "apx_video_inapp_play_button_clicked" : "apx_video_inapp_pause_button_clicked", campaignId, campaignTag, attrs);
            });
        }
    }

    /**
     * getHitRect gives bounds in the parent's coordinates. Moving the rect to getLocationOnScreen
     * makes it comparable with another view's rect under a different parent.
     */
    private void computeScreenRect(View v, Rect out) {
        v.getHitRect(out);
        v.getLocationOnScreen(locationOnScreen);
        out.offsetTo(locationOnScreen[0], locationOnScreen[1]);
    }

    /**
     * Places a full-screen button by corner code. "tr1" and "tr2" both sit top-right, 72dp and
     * 16dp from the edge. Each case sets only some margins, so the others keep their inflated
     * values, and a null position returns without touching the view.
     */
    private void setControlGravity(final View targetView, String position) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        if (position == null) return;
        switch (position) {
            case "bl":
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.bottomMargin = toPx(44);
                params.leftMargin = toPx(16);
                break;
            case "tl":
                params.gravity = Gravity.TOP | Gravity.START;
                params.topMargin = toPx(12);
                params.leftMargin = toPx(16);
                break;
            case "tr1":
                params.gravity = Gravity.TOP | Gravity.END;
                params.topMargin = toPx(12);
                params.rightMargin = toPx(72);
                break;
            case "tr2":
                params.gravity = Gravity.TOP | Gravity.END;
                params.topMargin = toPx(12);
                params.rightMargin = toPx(16);
                break;
        }
        targetView.setLayoutParams(params);
    }

    /**
     * Clipping to the outline is what rounds the corners of the view's content, not just its
     * shadow.
     */
    private void applyOutlineClip(ViewGroup group, ViewOutlineProvider provider) {
        group.setOutlineProvider(provider);
        group.setClipChildren(true);
        group.setClipToOutline(true);
    }

    /**
     * The final background is the GradientDrawable with the border radius and stroke.
     * Color.parseColor throws IllegalArgumentException on a text color it cannot parse, and this
     * runs outside show's try block.
     */
    private void applyButtonStyle(InAppButtonStyle style, Context context) {
        redirectButton.setBackgroundColor(style.getBackgroundColor());
        int textColor = Color.parseColor(style.getTextConfig().getColor());
        redirectButton.setTextColor(textColor);
        redirectButton.setTextSize(style.getTextConfig().getSize());
        Typeface typeface = InAppUtils.getTypeface(style.getTextConfig().getFontFamily(), context);
        redirectButton.setTypeface(typeface);
        redirectButton.setText(InAppUtils.formatText(style.getTextConfig().getText(), style.getTextConfig().getStyle()));
        GradientDrawable background = InAppUtils.createBackground(style);
        background.setCornerRadius(style.getBorder().getRadius());
        background.setStroke(style.getBorder().getWidth(), style.getBorder().getColor());
        redirectButton.setBackground(background);
    }

    /**
     * Logs a close-button event. closeReason must be assigned first, because it becomes the
     * closeButtonName attribute.
     */
    private void sendCloseEvent(String eventName) {
        Attributes attrs = new Attributes();
        attrs.putAttribute("totalDurationWatched", getWatchedSeconds());
        attrs.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
        attrs.putAttribute("closeButtonName", closeReason);
        UIManager.getInstance().logInAppEvent(eventName, campaignId, campaignTag, attrs);
    }

    /**
     * Tests whether the video window overlaps the close icon, the first grandchild of the
     * drag-close layout, using screen coordinates for both. With doDrop false it only computes the
     * overlap. With doDrop true and an overlap, it logs the drag-drop close, fades the window and
     * dismisses.
     */
    private void handleDragDrop(boolean doDrop) {
        computeScreenRect(pipContainer, dragBounds);
        computeScreenRect(((ImageView) ((LinearLayout) dragCloseLayout.getChildAt(0)).getChildAt(0)), hitRect);

        boolean fullyInside = (hitRect.top <= dragBounds.bottom && dragBounds.bottom <= hitRect.bottom) && (hitRect.left <= dragBounds.left && dragBounds.right <= hitRect.right);
        if (fullyInside) {
            dragBounds.set(dragBounds.left, dragBounds.top, dragBounds.right, dragBounds.bottom);
        }

        // Rect.intersect overwrites dragBounds with the overlap when there is one, so its earlier
        // value is lost after this line.
        boolean intersect = dragBounds.intersect(hitRect);
        // On finger up, hideDragClose runs first, but the layout only becomes INVISIBLE when its
        // 400 ms animation ends, so the visibility test still passes here.
        if (intersect && dragCloseLayout.getVisibility() == View.VISIBLE && doDrop) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            closeReason = "pip_drag_drop_removed";
            sendCloseEvent("apx_video_inapp_pip_drag_drop_removed");
            pipContainer.animate()
                    .alpha(0)
                    .setDuration(400)
                    .start();
            dismiss(true);
        }
    }

    /**
     * The views must exist and still be attached; otherwise the player is released and the state
     * is reset, so callers return at once.
     */
    private boolean isInvalidState() {
        boolean invalid = pipContainer == null || dragCloseLayout == null || pipContainer.getParent() == null || dragCloseLayout.getParent() == null;
        if (invalid) {
            releasePlayer();
            reportInvalidState();
        }
        return invalid;
    }

    /**
     * Groups watched seconds into ranges for analytics. Values up to 10 are returned as they are,
     * for example 7 gives "7", as do zero and negatives. Tens: 37 gives "31-40" and 40 gives
     * "31-40". 100 gives "91-100". Hundreds: 250 and 300 both give "201-300". 1000 gives
     * "901-1000", and 1001 or more gives "1000+".
     */
    private String getDurationBucket(int totalDurationWatched) {
        if (totalDurationWatched > 10) {    // Durations above 10 are grouped into ranges
            if (totalDurationWatched != 1000 && totalDurationWatched / 1000 >= 1)
                return "1000+";
            else if (totalDurationWatched != 100 && totalDurationWatched / 100 >= 1) {
                if (totalDurationWatched == 1000)
                    return "901-1000";
                int r = 10 * 10;
                // there are cases where the time given is round figure, in that case we have to decrement the quotient
                if (totalDurationWatched % 100 == 0)
                    return (totalDurationWatched - 100 + 1) + "-" + totalDurationWatched;
                else return ((totalDurationWatched / 100) * 100 + 1) + "-" + ((totalDurationWatched / 100) + 1) * r;
            } else {
                if (totalDurationWatched == 100)//handing case between 91-100
                    return 91 + "-" + totalDurationWatched;
                int q = totalDurationWatched / 10;
                int r = totalDurationWatched % 10;
                int finalQ = q;
                if (r == 0) // there are cases where the time given is round figure, in that case we have to decrement the quotient
                    q = q - 1;
                else finalQ = q + 1;
                return (q * 10 + 1) + "-" + finalQ * 10;
            }

        }
        // Durations up to 10 are returned as they are
        else return totalDurationWatched + "";
    }

    /**
     * Marks the in-app as no longer showing and resets every field, so later calls see empty
     * state. It is used whenever the views are missing or detached.
     */
    private void reportInvalidState() {
        UIManager.getInstance().setInAppShowing("IN_APP", false);
        resetState();
        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
        Logger.e("", "Invalid or corrupted Video InApp state", null);
    }

    /**
     * Creates both the empty video container and the drag-close target. show relies on this call
     * for pipContainer before it adds the player layout.
     */
    private void createDragCloseView(final Activity activity) {
        pipContainer = new LinearLayout(activity);
        dragCloseLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.apx_p_drag_drop_close_layout, null, false);
        View image = ((LinearLayout) dragCloseLayout.findViewById(R.id.apx_drag_tcv_close));
        ImageView dragCloseIcon = dragCloseLayout.findViewById(R.id.apx_drag_icon);
        // Tints the close circle and its icon red.
        int red = image.getResources().getColor(android.R.color.holo_red_light);
        image.getBackground().setColorFilter(red, PorterDuff.Mode.SRC_IN);
        dragCloseIcon.setColorFilter(red);
        dragCloseLayout.setVisibility(View.GONE); // Hide initially

        // The layout was inflated without a parent, so its params are built here: full width,
        // 150dp high, anchored at the bottom centre of the decor view.
        FrameLayout.LayoutParams dragLayoutParams = new FrameLayout.LayoutParams(

                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        dragCloseLayout.setGravity(Gravity.CENTER);

        final int heightInDp = 150;
        final int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) heightInDp, activity.getResources().getDisplayMetrics());

        dragLayoutParams.height = heightInPx;
        dragLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        dragCloseLayout.setLayoutParams(dragLayoutParams);
        dragCloseLayout.setTranslationY(0);
    }

    /**
     * Places an overlay icon by corner code ("tr", "br", "bl", "c", "tl"). setMargins replaces all
     * four margins, and the bottom cases leave 18dp for the progress bar. An unknown code keeps
     * the current params, and a null code returns without changes.
     */
    private void setIconGravity(View control, String position) {

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) control.getLayoutParams();
        if (position == null) return;
        switch (position) {
            case "tr":
                params.gravity = Gravity.TOP | Gravity.END;
                params.setMargins(0, toPx(8), toPx(8), 0);
                break;
            case "br":
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.setMargins(0, 0, this.toPx(8), this.toPx(18));
                break;
            case "bl":
                params.gravity = Gravity.BOTTOM | Gravity.START;
                params.setMargins(this.toPx(8), 0, 0, this.toPx(18));
                break;
            case "c":
                params.gravity = Gravity.CENTER;
                params.setMargins(0, 0, 0, 0);
                break;
            case "tl":
                params.gravity = Gravity.TOP | Gravity.START;
                params.setMargins(this.toPx(8), this.toPx(8), 0, 0);
                break;
        }
        control.setLayoutParams(params);
        pipContainer.requestLayout();
    }

    /**
     * With sendEvent true, logs inapp_dismissed with counters, marks the in-app not showing,
     * restores window flags, releases the player, removes both views and resets state. With false
     * (from onPause), it only detaches the views and keeps the player and fields so reattach can
     * put them back.
     */
    private void dismiss(boolean sendEvent) {
        if (isInvalidState()) return;
        if (sendEvent) {
            Attributes conversionAttributes = new Attributes();
            conversionAttributes.putAttribute("totalDurationWatched", getWatchedSeconds());
            // The replay count is stored under a key built by decodeString from ENCODED_BYTES.
            byte seed = ENCODED_BYTES[31];
            conversionAttributes.putAttribute(decodeString((byte) (seed - 1), seed, seed), replayCount);
            conversionAttributes.putAttribute("dismissType", closeReason);
            conversionAttributes.putAttribute("totalMaximiseCount", maximiseCount);
            conversionAttributes.putAttribute("totalMinimiseCount", minimiseCount);
            conversionAttributes.putAttribute("volumeClickedCount", volumeClickCount);
            conversionAttributes.putAttribute("inappType", "PIPInapp");
            // Converts the duration to whole seconds. apx_completed is true once watched seconds,
            // replays included, reach it.
            long totalDuration = player.getDuration() / 1000L;
            conversionAttributes.putAttribute("VideoDuration", totalDuration);
            conversionAttributes.putAttribute("apx_completed", getWatchedSeconds() >= totalDuration);
            conversionAttributes.putAttribute("totalDurationWatchedSlot", getDurationBucket(getWatchedSeconds()));
            UIManager.getInstance().logInAppEvent("inapp_dismissed", this.campaignId, this.campaignTag, conversionAttributes);
            UIManager.getInstance().setInAppShowing("IN_APP", false);
            restoreWindowFlags();
            releasePlayer();
        }
        // Each view is removed from its own parent. If either had no parent, the state is reported
        // invalid, which also resets it.
        if ((dragCloseLayout != null) && (pipContainer != null)) {
            ViewGroup pipParent = (ViewGroup) this.pipContainer.getParent();
            if (pipParent != null) {
                pipParent.removeView(this.pipContainer);
            }

            ViewGroup dragParent = (ViewGroup) this.dragCloseLayout.getParent();
            if (dragParent != null) {
                dragParent.removeView(this.dragCloseLayout);
            }

            if (dragParent == null || pipParent == null) {
                this.reportInvalidState();
            }

            if (sendEvent) {
                this.resetState();
            }
        } else {
            this.reportInvalidState();
        }

    }

    /**
     * Moves a shown overlay into a newly resumed activity. Window state and bar heights are
     * captured again, playback resumes if it was playing, both views move to the new decor view,
     * and setMinimised(isExpanded) reapplies the size. In the small mode that takes the branch
     * that resizes without animation.
     */
    public void reattach(Activity activity) {
        if (isShown) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            saveWindowState(activity);
            if (isPlaying) player.play();
            if (pipContainer != null && dragCloseLayout != null) {
                ViewGroup pipParent = (ViewGroup) pipContainer.getParent();
                if (pipParent != null) {
                    pipParent.removeView(pipContainer);
                }
                ViewGroup dragParent = (ViewGroup) dragCloseLayout.getParent();
                if (dragParent != null) {
                    dragParent.removeView(dragCloseLayout);
                }
                decorView.addView(pipContainer);
                decorView.addView(dragCloseLayout);
                bringToFront();
                setMinimised(isExpanded);
            } else {
                Logger.e("", "Invalid or corrupted Video InApp state Layout is null", null);
            }
        }
    }

    /**
     * The radius is given in dp and converted when each outline is built, using the view's current
     * size. It is applied to the container, the player view and the overlay so every layer shows
     * the same rounded corners.
     */
    private void setCornerRadius(float radius) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float cr = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cr);
            }
        };
        applyOutlineClip(pipContainer, viewOutlineProvider);
        applyOutlineClip((ViewGroup) pipContainer.findViewById(R.id.player_view), viewOutlineProvider);
        applyOutlineClip((ViewGroup) pipContainer.findViewById(R.id.apx_transparent_control_view), viewOutlineProvider);
    }

    /**
     * Records what the host window looked like before the overlay changes anything, and measures
     * the bars and the display. It must run before setMinimised, which reads every value set here.
     */
    private void saveWindowState(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        savedWindowFlags = activity.getWindow().getAttributes().flags;
        savedUiVisibility = decorView.getSystemUiVisibility();
        Resources resources = activity.getResources();
        // A weak reference does not keep the activity's window alive after the activity goes away.
        windowRef = new WeakReference<>(activity.getWindow());
        statusBarHeight = 0;
        // The bar heights are read from the platform's dimension resources and stay 0 when the
        // identifier is not found.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier);
        }

        navigationBarHeight = 0;
        identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
        }

        // getRealMetrics includes system bars, so displayFrame covers the whole physical display,
        // unlike the visible frame measured next.
        Display display = ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        displayFrame.right = metrics.widthPixels;
        displayFrame.bottom = metrics.heightPixels;
        computeVisibleFrame(decorView);
        screenWidth = visibleFrame.width();
        screenHeight = visibleFrame.height();
    }

    /**
     * Switches between the small window and full-screen. First it re-measures the content area and
     * the fitted small size, then takes one of three branches: animate into the small window,
     * animate out to full-screen, or resize in place when already small. Asking for full-screen
     * while already full-screen changes no layout but still logs the maximise event. isExpanded is
     * updated only afterwards, so the branches see the previous mode.
     */
    private void setMinimised(boolean minimize) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pipContainer.setLayoutParams(params);
        // The container may now be attached to a different activity, so the frame is measured
        // again from its current root view.
        computeVisibleFrame(pipContainer.getRootView());
        screenWidth = visibleFrame.width();
        screenHeight = visibleFrame.height();
        // offsetX and offsetY become the small window's width and height, with the video's aspect
        // ratio.
        MPPolygon polygon = new MPPolygon(videoWidth, videoHeight);
        int[] fittedSize = polygon.computeFittedSize(screenWidth, screenHeight);
        offsetX = fittedSize[0];
        offsetY = fittedSize[1];

        // The default corner sits 9% of the screen width in from each edge. For a 1080-pixel width
        // that is 97.2 pixels.
        final float margin = 0.09F * screenWidth;
        float bottomY = screenHeight - offsetY - margin;
        float rightX = screenWidth - offsetX - margin;
        float defaultX;
        float defaultY;

        switch (controlsPosition) {
            case "bl":
                defaultY = bottomY;
                defaultX = margin;
                break;
            case "tl":
                defaultY = margin;
                defaultX = margin;
                break;
            case "tr":
                defaultY = margin;
                defaultX = rightX;
                break;
            default:
                defaultY = bottomY;
                defaultX = rightX;
                break;
        }
        // Full-screen to small window: the progress bar loses its scrubber and input, is laid out
        // for the small size, and the full-screen buttons are hidden.
        if (minimize && !isExpanded) {
            params.width = (int) offsetX;
            params.height = (int) offsetY;
            progressBar.hideScrubber(true);
            progressBar.setEnabled(false);
            applyLayoutForPosition(fullscreenControlsLayout.isEnabled() ? fullscreenControlsLayout.getProgressPosition() : "b");
            AnimatorSet animatorSet;
            // After an earlier drag, the window animates to the dragged position or the corner
            // default. It starts from the visible frame's left and top, with its right and bottom
            // used as the starting width and height.
            if (targetX != -1 || targetY != -1) {
                animatorSet = createPipAnimator(
                        visibleFrame.left,
                        (targetX != -1) ? (float) targetX : defaultX,
                        visibleFrame.top,
                        (targetY != -1) ? (float) targetY : defaultY,
                        visibleFrame.right,
                        visibleFrame.bottom,
                        params.width,
                        params.height
                );
                isAnimating = true;
                animatorSet.start();
                animatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
            } else {
                // With no drag yet, the window grows from zero size at the configured start point
                // to its snapped position. This is the entrance path when show opens in the small
                // mode.
                animatorSet = createPipAnimator(
                        startX,
                        snapX(startX),
                        startY,
                        snapY(startY),
                        0,
                        0,
                        params.width,
                        params.height
                );

                timerText.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                animatorSet.start();
                isAnimating = true;
                animatorSet.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
            }
            hideAllControls();
            setCornerRadius(cornerRadius);
            restoreWindowFlags();
        } else if (!minimize && isExpanded) {
            savedUiVisibility = pipContainer.getRootView().getSystemUiVisibility();
            pipContainer.getRootView().getResources();
            progressBar.setEnabled(true);
            progressBar.showScrubber();
            applyLayoutForPosition(pipControlsLayout.isEnabled() ? pipControlsLayout.getProgressPosition() : "b");
            int uiVisibility = savedUiVisibility;
            int mask = savedWindowFlags;
            // Each check tests whether the full flag value is set, either in the saved system UI
            // visibility or in the saved window flags.
            boolean uiHideNav = (uiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            boolean oriTransparentStatus = (mask & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            boolean oriTransparentNav = (mask & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            boolean oriFullscreen = (mask & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
            boolean uiFullscreen = (uiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // The visible frame is shrunk for the navigation bar when the window draws behind it,
            // and its top is lifted by the status bar height when the window is full-screen.
            visibleFrame.bottom = Math.min(visibleFrame.bottom, displayFrame.bottom);
            if (uiHideNav || oriTransparentStatus || oriTransparentNav) {
                visibleFrame.bottom -= navigationBarHeight;
            }
            if (oriFullscreen || uiFullscreen) {
                visibleFrame.top -= statusBarHeight;
            }
            // The top edge is kept at the status bar height when the window is not full-screen.
            // Example: statusBarHeight 63 and a frame top of 0 give 63; a frame top of 90 is
            // clamped back to 63.
            int startYValue = visibleFrame.top;
            if (startYValue == 0 && statusBarHeight != 0 && !oriFullscreen && !uiFullscreen) {
                startYValue = statusBarHeight;
            }
            if (statusBarHeight != 0 && startYValue > statusBarHeight) {
                startYValue = statusBarHeight;
            }

            // The current size is captured before the params change, because the animator starts
            // from it.
            int startXWidth = params.width;
            int startYHeight = params.height;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;

            // The end height runs from the chosen top to above the navigation bar. For a
            // 2400-pixel display with a 126-pixel bar and top 63, that is 2211 pixels.
            AnimatorSet animatorSet = createPipAnimator(
                    pipContainer.getX(),
                    visibleFrame.left,
                    pipContainer.getY(),
                    startYValue,
                    startXWidth,
                    startYHeight,
                    visibleFrame.right,
                    displayFrame.bottom - navigationBarHeight - startYValue
            );

            animatorSet.start();
            isAnimating = true;
            // The small overlay controls are hidden while the window grows. The full-screen
            // buttons return from the campaign config and the corners are squared only when the
            // animation ends.
            pipContainer.findViewById(R.id.apx_transparent_control_view).setVisibility(View.GONE);


            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    syncControlVisibility();
                    setCornerRadius(0);
                    isAnimating = false;
                }
            });
        } else if (minimize) {
            params.width = (int) offsetX;
            params.height = (int) offsetY;
            pipContainer.getLayoutParams().width = (int) offsetX;
            pipContainer.getLayoutParams().height = (int) offsetY;
            pipContainer.requestLayout();
            hideAllControls();
            setCornerRadius(cornerRadius);
            restoreWindowFlags();
        }
        isExpanded = minimize;
        Attributes attrs = new Attributes();
        UIManager manager;
        String campaignId, campaignTag, eventName;
        // Each switch logs time spent in the mode just left. Example: 30 seconds watched in total
        // with 12 maximised gives 18 minimised when maximising.
        if (!minimize) {
            ++maximiseCount;
            this.durationMinimised = this.getWatchedSeconds() - this.durationMaximised;
            attrs.putAttribute("durationMinimised", this.durationMinimised);
            attrs.putAttribute("durationMinimisedSlot", this.getDurationBucket(this.durationMinimised));
            attrs.putAttribute("maximiseCount", maximiseCount);
            attrs.putAttribute("replayMaximised", this.replayCount);
            attrs.putAttribute("totalDurationWatched", this.getWatchedSeconds());
            attrs.putAttribute("totalDurationWatchedSlot", this.getDurationBucket(this.getWatchedSeconds()));
            manager = UIManager.getInstance();
            campaignId = this.campaignId;
            campaignTag = this.campaignTag;
            eventName = "apx_video_inapp_maximised";
        } else {
            ++minimiseCount;
            this.durationMaximised = this.getWatchedSeconds() - this.durationMinimised;
            attrs.putAttribute("durationMaximised", this.durationMaximised);
            attrs.putAttribute("durationMaximisedSlot", this.getDurationBucket(this.durationMaximised));
            attrs.putAttribute("minimisedCount", minimiseCount);
            attrs.putAttribute("replayMinimised", this.replayCount);
            attrs.putAttribute("totalDurationWatched", this.getWatchedSeconds());
            attrs.putAttribute("totalDurationWatchedSlot", this.getDurationBucket(this.getWatchedSeconds()));
            manager = UIManager.getInstance();
            campaignId = this.campaignId;
            campaignTag = this.campaignTag;
            eventName = "apx_video_inapp_minimised";
        }

        manager.logInAppEvent(eventName, campaignId, campaignTag, attrs);
    }

    /**
     * Counts full plays through replayCount plus the current position. Both values are cast to int
     * before dividing. Example: duration 30000 ms, 2 replays and position 12500 ms give 30 * 2 +
     * 12 = 72.
     */
    private int getWatchedSeconds() {
        if (player == null) return 0;
        return (int) player.getDuration() / 1000 * replayCount + (int) player.getCurrentPosition() / 1000;
    }

    /**
     * Fades the drop target out and slides its close circle down by the layout's height. The final
     * INVISIBLE state is applied by dragCloseListener when the animation ends.
     */
    private void hideDragClose() {
        isDragCloseVisible = false;
        dragCloseListener.setVisible(false);
        dragCloseLayout.animate().alpha(0f).setDuration(400).start();
        dragCloseLayout.findViewById(R.id.apx_drag_tcv_close)
                .animate()
                .translationYBy(0)
                .translationY(dragCloseLayout.getHeight())
                .setDuration(400)
                .setListener(dragCloseListener)
                .start();
    }

    /**
     * Hides the five full-screen controls; setMinimised and the animated close call it before
     * showing the small window or closing.
     */
    private void hideAllControls() {
        redirectButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        minimizeButton.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
    }

    /**
     * Shows each full-screen control according to the campaign's current config. If UIManager no
     * longer has the campaign, visibility is left unchanged.
     */
    private void syncControlVisibility() {
        InAppCampaign config = UIManager.getInstance().getCampaign(campaignId);
        if (config != null) {
            closeButton.setVisibility(config.showCloseIcon() ? View.VISIBLE : View.GONE);
            audioButton.setVisibility(config.showAudioIcon() ? View.VISIBLE : View.GONE);
            redirectButton.setVisibility(config.getButtonStyle().isEnabled() ? View.VISIBLE : View.GONE);
            minimizeButton.setVisibility(config.showMinimiseIcon() ? View.VISIBLE : View.GONE);
            playPauseButton.setVisibility(config.showPlayPauseIcon() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses the activity's content view, offset to screen coordinates, as the area the overlay may
     * use. It falls back to the window's visible display frame when the content view has zero
     * width or height.
     */
    private void computeVisibleFrame(View v) {
        View content = v.findViewById(android.R.id.content);
        int[] contentLoc = new int[2];
        content.getHitRect(visibleFrame);
        content.getLocationOnScreen(contentLoc);
        visibleFrame.offset(contentLoc[0], contentLoc[1]);
        int frameWidth = visibleFrame.width();
        int frameHeight = visibleFrame.height();
        if (frameWidth == 0 || frameHeight == 0) {
            v.getWindowVisibleDisplayFrame(visibleFrame);
        }
    }

    /**
     * The player is copied into a local before posting, so the release still reaches that instance
     * after resetState sets the field to null.
     */
    private void releasePlayer() {
        if (player != null) {
            SimpleExoPlayer playerToRelease = player;
            SDKController.getInstance().dispatchToMainThread(() -> playerToRelease.release(), 0);
        }
    }

    /**
     * Returns all fields to their defaults before a new show and after a full dismiss. isMuted,
     * isPlaying, the progress bar, timer and overlay views are not cleared here; show assigns
     * isPlaying from the config and assigns isMuted only when isChangeAudioDefault is false.
     */
    private void resetState() {
        touchStartY = touchStartX = 0;
        isExpanded = false;
        isAnimating = false;
        isAutoHideScheduled = false;
        redirectButton = null;
        closeButton = null;
        audioButton = null;
        minimizeButton = null;
        pipPlayPauseButton = null;
        playPauseButton = null;
        closeReason = "";
        pipContainer = null;
        player = null;
        dragCloseLayout = null;
        thumbnailView = null;
        isShown = false;
        replayCount = 0;
        volumeClickCount = 0;
        this.lastPositionMs = 0L;
        this.maximiseCount = 0;
        this.minimiseCount = 0;
        this.durationMaximised = 0;
        this.durationMinimised = 0;
        this.durationMs = 0L;
        this.cornerRadius = 0.0F;
        this.targetY = this.targetX = -1;
        this.savedWindowFlags = 0;
        this.savedUiVisibility = 0;
        this.controlsPosition = "br";
        this.showMuteButton = false;
        this.showPlayButton = false;
        this.fullscreenControlsLayout = null;
        this.pipControlsLayout = null;
        this.isDraggable = true;
        if (this.windowRef != null) {
            this.windowRef.clear();
        }
    }

    /**
     * FLAG_FULLSCREEN is added back only if the host window had it when its state was saved. No
     * other flags are touched.
     */
    private void restoreWindowFlags() {
        if ((this.savedWindowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            this.windowRef.get().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * A very large Z puts both views above any other children of the decor view. With equal Z, the
     * later-added drag target draws over the video window.
     */
    private void bringToFront() {
        pipContainer.setTranslationZ(999999);
        dragCloseLayout.setTranslationZ(999999);
    }

    /**
     * Drags the small window with the finger and snaps it to the nearer side on release. Every
     * event is consumed, so touches on the overlay do not reach views underneath.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dragging works only in the small mode and only when no size or position animation is
        // running.
        if (!isExpanded || isAnimating) {
            return true;
        }
        switch (event.getAction()) {
            // getX/getY are relative to the container, so the grab offset keeps the window from
            // jumping under the finger.
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                if (isDraggable) {
                    showDragClose();
                }
                break;
            // The new top-left is the raw screen position minus the grab offset, applied as
            // translation. Example: screenWidth 1080, window 300 wide, new x 800: 800 + 300
            // reaches the edge, so x stays at its current left.
            case MotionEvent.ACTION_MOVE:
                int newXMove = (int) (event.getRawX() - touchStartX);
                int newYMove = (int) (event.getRawY() - touchStartY);
                pipContainer.getHitRect(hitRect);
                if (newXMove < 0) {
                    newXMove = 0;
                } else if (newXMove + hitRect.width() >= screenWidth) {
                    newXMove = hitRect.left;
                }
                if (newYMove < 0) {
                    newYMove = 0;
                } else if (newYMove + hitRect.height() >= this.displayFrame.bottom) {
                    newYMove = hitRect.top;
                }
                // The clamps above must read hitRect before this call, because handleDragDrop
                // reuses hitRect for the close icon's bounds.
                if (isDraggable) {
                    handleDragDrop(false);
                }
                targetX = newXMove;
                targetY = newYMove;
                pipContainer.setTranslationX(newXMove);
                pipContainer.setTranslationY(newYMove);
                break;
            // On release, the drop test runs first; if it dismisses, resetState nulls the
            // container and the snap below is skipped.
            case MotionEvent.ACTION_UP:
                if (isDraggable) {
                    hideDragClose();
                    handleDragDrop(true);
                }

                if (pipContainer != null) {
                    int newXUp, newYUp;
                    pipContainer.getHitRect(hitRect);
                    // Snaps to whichever half holds the window's centre, and pulls it back inside
                    // the vertical margins. Example: screenWidth 1080, window 300 wide with centre
                    // 700, minMarginX 40: x becomes 1080 - 300 - 40 = 740.
                    if (hitRect.centerX() > screenWidth / 2) {
                        newXUp = screenWidth - hitRect.width() - minMarginX;
                    } else {
                        newXUp = minMarginX;
                    }
                    if (hitRect.top < minMarginY) {
                        newYUp = minMarginY;
                    } else if (hitRect.bottom > screenHeight - minMarginY) {
                        newYUp = screenHeight - hitRect.height() - minMarginY;
                    } else {
                        newYUp = targetY;
                    }

                    this.targetX = newXUp;
                    this.targetY = newYUp;

                    // A tap without any move leaves targetY at -1, so no snap animation runs in
                    // that case.
                    if (targetX != -1 && targetY != -1) {
                        pipContainer.animate()
                                .translationX(targetX)
                                .translationY(targetY)
                                .setDuration(200)
                                .start();
                    }
                    showControlsTemporarily();  // Show controls on tap
                }
                break;
        }
        return true;
    }

    /**
     * The flag stops the fade-in from restarting on repeated down events. The close circle slides
     * up from below by the layout's height into place.
     */
    private void showDragClose() {
        if (isDragCloseVisible) return;
        isDragCloseVisible = true;
        dragCloseLayout.setVisibility(View.VISIBLE);
        dragCloseListener.setVisible(true);
        dragCloseLayout.animate().alpha(1f).setDuration(400).start();
        dragCloseLayout.findViewById(R.id.apx_drag_tcv_close)
                .animate()
                .translationYBy(dragCloseLayout.getHeight())
                .translationY(0)
                .setDuration(400)
                .setListener(dragCloseListener)
                .start();
    }

    /**
     * Shows the small overlay at 90% opacity and schedules it to fade and hide 5 seconds later.
     * The flag keeps one hide pending at a time, so the 5 seconds count from the first tap in a
     * series.
     */
    private void showControlsTemporarily() {
        final Handler handler = new Handler();
        final Runnable hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                isAutoHideScheduled = false;
                controlView.animate()
                        .setListener(new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                controlView.setAlpha(0f);
                                controlView.setVisibility(View.GONE);
                            }
                        })
                        .start();
            }
        };
        handler.removeCallbacks(hideControlsRunnable);
        controlView.clearAnimation(); // stop any pending hide animation
        controlView.animate().setListener(null); // remove previous listener
        controlView.setAlpha(0.9f);
        controlView.setVisibility(View.VISIBLE);
        if (!isAutoHideScheduled) {
            handler.postDelayed(hideControlsRunnable, 5000);
            isAutoHideScheduled = true;
        }
    }

    /**
     * Sets the drop target's final visibility from isDragCloseVisible, so whichever of show or
     * hide was requested last decides the result.
     */
    private final AnimatorEndListener dragCloseListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (dragCloseLayout != null) {
                dragCloseLayout.setVisibility(isDragCloseVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };


    /**
     * Builds and starts the overlay for one campaign. It resets state, reads the config, inflates
     * views, prepares the player, logs inapp_shown, attaches the views, starts the progress
     * polling, enters the first mode, and finally wires the controls and player callbacks. Any
     * exception in the player setup block releases the player, resets state and marks the in-app
     * not showing.
     */
    public void show(Activity activity, InAppCampaign config) {
        int flowStep = opCounter + 105;
        opState = flowStep % 128;
        // A null config ends the call after clearing the showing flag; nothing has been built yet.
        if (config == null) {
            Logger.e("", "Config is null. Can't proceed further", null);
            UIManager.getInstance().setInAppShowing("IN_APP", false);
            return;
        }
        // State is reset before the window is measured, because saveWindowState fills screenWidth
        // and screenHeight that the offsets below use.
        resetState();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        saveWindowState(activity);
        UIManager manager = UIManager.getInstance();
        SDKController sdkController = SDKController.getInstance();
        campaignId = config.getId();
        campaignTag = config.getCampaignTag();
        videoWidth = config.getVideoWidth();
        videoHeight = config.getVideoHeight();
        controlsPosition = config.getPipPosition();
        String closeIconColor = config.getCloseIconColor();
        String muteIconColor = config.getAudioIconColor();
        String playIconColor = config.getPlayIconColor();
        boolean isMinimizeIcon = config.showMinimiseIcon();
        InAppButtonStyle buttonStyle = config.getButtonStyle();
        showMuteButton = config.showPipMuteButton();
        showPlayButton = config.showPipPlayButton();
        boolean startPaused = config.isStartPaused();
        boolean isChangeAudioDefault = config.isChangeAudioDefault();
        fullscreenControlsLayout = config.getFullscreenControlsLayout();
        pipControlsLayout = config.getPipControlsLayout();
        // Config offsets count in from the right and bottom edges. Example: 1080 wide and a 120dp
        // offset at 1 px per dp give startX 960.
        startX = screenWidth - toPx(config.getStartXOffset());
        startY = screenHeight - toPx(config.getStartYOffset());
        endX = startX;
        endY = startY;
        minMarginX = toPx(config.getMarginX());
        minMarginY = toPx(config.getMarginY());
        animDuration = config.getAnimationDuration();
        isDraggable = config.isDragToCloseEnabled();
        String thumbnailAsset = config.getThumbnailAsset();
        String thumbnailBackground = config.getThumbnailBackgroundColor();
        // Dynamic-config values are percentages of the screen. For example, "50" on a 1080-pixel
        // width gives 540.
        String xString = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_start");
        String startingPointY = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_start");
        String endingX = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_x_end");
        String endingY = IxtelinDynamicConfig.INSTANCE.getDynamicConfigAndReset("ixtelin_dynamic_config_video_inapp_y_end");

        // The overrides are parsed in order; a value that is not a number stops the rest, and only
        // the earlier ones stay applied.
        try {
            if (xString != null)
                startX = (screenWidth * Float.parseFloat(xString) / 100);
            if (startingPointY != null)
                startY = (screenHeight * Float.parseFloat(startingPointY) / 100);
            if (endingX != null)
                endX = screenWidth * Float.parseFloat(endingX) / 100;
            if (endingY != null) {
                int endStep = opState + 95;
                opCounter = endStep % 128;
                endY = screenHeight * Float.parseFloat(endingY) / 100;
            }
        } catch (NumberFormatException e) {
            Logger.e(TAG, e.getMessage(), null);
        }
        isPlaying = !startPaused;

        // When isChangeAudioDefault is true, the mute state from the previous campaign is kept.
        if (!isChangeAudioDefault) {
            isMuted = config.isMutedByDefault();
        }

        // A positive delay posts releasePlayer for later, and it releases whichever player the
        // field holds at that time.
        if (config.getPlayerReleaseDelay() > 0L) {
            sdkController.dispatchToMainThread(this::releasePlayer, config.getPlayerReleaseDelay());
        }

        // The player layout is inflated without a parent and added to the container that
        // createDragCloseView creates.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.apx_video_player, null, false);

        createDragCloseView(activity);
        bringToFront();
        pipContainer.addView(rl);
        pipContainer.setTranslationX(0);
        pipContainer.setTranslationY(0);

        PlayerView playerView = rl.findViewById(R.id.player_view);
        closeButton = (ImageView) rl.findViewById(R.id.apx_close);
        redirectButton = (Button) rl.findViewById(R.id.apx_redirect_button);
        audioButton = (ImageView) rl.findViewById(R.id.apx_audio_button);
        minimizeButton = (ImageView) rl.findViewById(R.id.apx_minimize);
        playPauseButton = (ImageView) rl.findViewById(R.id.apx_play_pause);
        progressBar = rl.findViewById(R.id.apx_progress_bar);
        timerText = rl.findViewById(R.id.apx_timer);
        thumbnailView = rl.findViewById(R.id.apx_thumb_nail);
        thumbnailView.setBackgroundColor(Color.parseColor(thumbnailBackground));
        thumbnailView.setVisibility(View.VISIBLE);
        // The thumbnail stream comes from a reflectively resolved method that is given the asset
        // manager and the asset name. Any failure, including the cause it wraps, is caught below
        // and logged, leaving only the background color. An empty asset name skips the image.
        try {
            if (!Objects.equals(thumbnailAsset, "")) {
                AssetManager assetManager = sdkController.getContext().getAssets();
                InputStream inputStream;
                try {
                    inputStream = (InputStream) ((Class<?>) ClassResolver.resolveClass(-16777216 - Color.rgb(0, 0, 0),
                            (char) Gravity.getAbsoluteGravity(0, 0), TextUtils.getTrimmedLength("") + 22))
                            .getMethod("$values", AssetManager.class, String.class)
                            .invoke(null, assetManager, thumbnailAsset);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                thumbnailView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), null);
        }

        // Icon colors are applied only when the string has at least 7 characters, as a "#rrggbb"
        // value does; shorter or empty strings keep the default tint.
        if (isMinimizeIcon) {
            String minimiseIconColor = config.getMinimiseIconColor();
            if (minimiseIconColor.length() >= 7) {
                minimizeButton.setColorFilter(Color.parseColor(minimiseIconColor));
            }
        }
        if (closeIconColor.length() >= 7) {
            closeButton.setColorFilter(Color.parseColor(closeIconColor));
        }
        if (muteIconColor.length() >= 7) {
            int audioStep = opCounter + 1;
            opState = audioStep % 128;
            if (audioStep % 2 == 0) {
                audioButton.setColorFilter(Color.parseColor(muteIconColor));
                int unusedQuotient = 8 / 0;
            } else {
                audioButton.setColorFilter(Color.parseColor(muteIconColor));
            }
        }
        if (playIconColor.length() >= 7)
            playPauseButton.setColorFilter(Color.parseColor(playIconColor));
        if (buttonStyle.isEnabled()) {
            applyButtonStyle(buttonStyle, activity);
        }
        // The full-screen buttons are placed by the campaign's corner codes only when this layout
        // is enabled.
        if (pipControlsLayout.isEnabled()) {
            int layoutStep = opCounter + 43;
            opState = layoutStep % 128;
            setControlGravity(minimizeButton, pipControlsLayout.getResizePosition());
            setControlGravity(closeButton, pipControlsLayout.getClosePosition());
            setControlGravity(audioButton, pipControlsLayout.getAudioPosition());
            setControlGravity(playPauseButton, pipControlsLayout.getPlayPausePosition());
        }
        try {
            player = new SimpleExoPlayer.Builder(activity).build();
            Uri uri;
            // Download-and-play needs a non-empty file named after the campaign id in the files
            // directory. Without it, a failure event is logged, the player is released, and show
            // returns before any view is attached.
            if (config.isDownloadAndPlay()) {
                String path = sdkController.getFilesDirPath() + "apx_via_" + campaignId + ".mp4";
                File videoFile = new File(path);
                if (!videoFile.exists() || videoFile.length() <= 0) {
                    Attributes errorAttrs = new Attributes();
                    byte seed = (byte) (ENCODED_BYTES[31] - 1);
                    errorAttrs.putAttribute("failureReason", decodeString(seed, seed, seed));
                    UIManager.getInstance().logInAppEvent("apx_video_inapp_failed", campaignId, campaignTag, errorAttrs);
                    releasePlayer();
                    return;
                }
                uri = Uri.fromFile(videoFile);
            } else uri = Uri.parse(config.getVideoUrl());
            // Progressive media suits a single file or URL played from start to end.
            DefaultDataSourceFactory datasourceFactory = new DefaultDataSourceFactory(activity, "ixtelin-video-inapp");
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(datasourceFactory).createMediaSource(MediaItem.fromUri(uri));
            playerView.setPlayer(player);
            AnalyticsListener listener = null;
            // The error listener is created only when the ExoPlaybackException class can be
            // loaded. A playback error then dismisses the overlay, with the error message in
            // closeReason.
            try {
                Class.forName("com.google.android.exoplayer2.ExoPlaybackException");
                listener = new AnalyticsListener() {
                    public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
                        ErrorHook.$values();
                        Logger.e("", "Playback error detected. Hence closing the InApp " + error.getMessage(), null);
                        closeReason = "Playback Error " + error.getMessage();
                        IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
                        dismiss(true);
                    }
                };
            } catch (Exception ignored) {
            }
            if (listener != null) {
                int listenerStep = opCounter + 11;
                opState = listenerStep % 128;
                if (listenerStep % 2 == 0) {
                    player.addAnalyticsListener(listener);
                    ((VideoInAppController) null).hashCode();
                } else {
                    player.addAnalyticsListener(listener);
                }
            }
            // Fill mode stretches the video to the view without keeping its aspect ratio;
            // otherwise the configured background shows around the video.
            if (!config.isFillScreen()) {
                String backgroundColor = config.getPlayerBackgroundColor();
                int emptyStep = opState + 87;
                opCounter = emptyStep % 128;
                boolean isEmpty = backgroundColor.isEmpty();
                if (emptyStep % 2 != 0) {
                    ((VideoInAppController) null).hashCode();
                }
                if (!isEmpty) {
                    int lengthStep = opState + 83;
                    opCounter = lengthStep % 128;
                    int minLength = lengthStep % 2 != 0 ? 81 : 7;
                    if (backgroundColor.length() >= minLength) {
                        playerView.setBackgroundColor(Color.parseColor(backgroundColor));
                    }
                }
            } else {
                int resizeStep = opState + 37;
                opCounter = resizeStep % 128;
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            }
            // The built-in controller is turned off because the custom buttons drive playback.
            playerView.setUseController(false);
            playerView.setControllerShowTimeoutMs(-1);
            // setPlayWhenReady starts playback once buffered; a paused start is applied right
            // after by pausing.
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);
            IxtelinSDK.logAppEvent("apx_video_inapp_on_start");
            if (isMuted) {
                player.setVolume(0);
                audioButton.setImageResource(R.drawable.apx_mute_button);
            } else {
                player.setVolume(player.getDeviceVolume());
                audioButton.setImageResource(R.drawable.apx_unmute_button);
            }
            if (!isPlaying) {
                player.pause();
                playPauseButton.setImageResource(R.drawable.apx_play_button);
            } else playPauseButton.setImageResource(R.drawable.apx_pause_button);
            // The inapp_shown event records the screen, the sound default, the resolution as
            // height X width and the delivery mode.
            Attributes attributes = new Attributes();
            attributes.putAttribute("visibleScreen", activity.getClass().getSimpleName());
            attributes.putAttribute("inappType", "PIPInapp");
            attributes.putAttribute("autoReplay", config.isAutoReplay());
            String defaultSound;
            if (isMuted) {
                int soundStep = opState + 109;
                opCounter = soundStep % 128;
                defaultSound = "Mute";
            } else defaultSound = "UnMute";
            attributes.putAttribute("defaultSound", defaultSound);
            attributes.putAttribute("videoResolution", videoHeight + " X " + videoWidth);
            if (config.isDownloadAndPlay())
                attributes.putAttribute("videoSize", config.getVideoSize() + "MB");
            String videoConfiguration;
            if (config.isDownloadAndPlay()) {
                int configStep = opCounter + 19;
                opState = configStep % 128;
                videoConfiguration = "DownloadAndPlay";
            } else videoConfiguration = "Streaming";
            attributes.putAttribute("videoConfiguration", videoConfiguration);
            manager.logInAppEvent("inapp_shown", campaignId, campaignTag, attributes);
            ContextEvaluator.getInstance().updateShowCount(campaignId);
            manager.setInAppShowing("IN_APP", true);
            // The views are attached only after the player is ready to go, so an earlier failure
            // leaves nothing on screen.
            decorView.addView(pipContainer);
            decorView.addView(dragCloseLayout);
            progressBar.setPlayedColor(Color.parseColor(config.getPlayedColor()));
            progressBar.setUnplayedColor(Color.parseColor(config.getUnplayedColor()));
            timerText.setTextColor(Color.parseColor(config.getTimerColor()));
            // The polling thread must start before setMinimised so the timer and bar begin
            // updating.
            startProgressUpdater();

            // With the small window disabled, this call changes no size; the container keeps the
            // params set at the start of setMinimised.
            setMinimised(config.isPipEnabled());
            manager.onCampaignShown(campaignId);
            isShown = true;
        } catch (Exception e) {
            releasePlayer();
            resetState();
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            manager.setInAppShowing("IN_APP", false);
            Logger.e(TAG, e.getMessage(), null);
            return;
        }

        // Controls are wired after the views exist and the try block succeeded, because
        // setupControls uses every button found above.
        setupControls(activity, config, buttonStyle);
        player.addListener(new Player.Listener() {
            @Override
            public void onCues(List<Cue> cues) {
            }

            @Override
            public void onMetadata(Metadata metadata) {
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    // At the end, auto-replay seeks back to the start and counts the replay;
                    // without it, playback stays ended.
                    case Player.STATE_ENDED:
                        if (config.isAutoReplay() && player != null) {
                            player.seekTo(0);
                            replayCount++;
                        }
                        break;
                    // Once the first frame is ready, the thumbnail fades out over 500 ms and the
                    // timer and bar appear.
                    case Player.STATE_READY:
                        if (pipContainer != null) {
                            ImageView barImage = pipContainer.findViewById(R.id.apx_thumb_nail);
                            barImage.animate().alpha(0f).setDuration(500).start();
                            progressBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // The corner radius is applied last; config.getCornerRadius is in dp and is converted per
        // view by setCornerRadius.
        pipContainer.setOnTouchListener(this);
        cornerRadius = config.getCornerRadius();
        setCornerRadius(cornerRadius);
    }

    /**
     * With true, closes at once. With false, it hides the controls and shrinks the window from its
     * current or snapped position to zero size at endX/endY, then logs and dismisses when the
     * animation ends. A null Boolean throws NullPointerException when unboxed.
     */
    public void onCloseClicked(Boolean isClicked) {
        if (isClicked) {
            closeReason = "pip_x_icon_clicked";
            sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
            dismiss(true);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pipContainer.getLayoutParams();
            hideAllControls();
            controlView.setVisibility(View.GONE);
            // Without a drag, the start is the snapped entrance position, the same place the
            // window moved to when it first opened small.
            float fromY = (targetY == -1) ? snapY(startY) : targetY;
            float fromX = (targetX == -1) ? snapX(startX) : targetX;

            final AnimatorSet animatorSet = createPipAnimator(
                    fromX,
                    endX,
                    fromY,
                    endY,
                    params.width,
                    params.height,
                    0,
                    0
            );
            timerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            isAnimating = true;

            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    closeReason = "pip_x_icon_clicked";
                    sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
                    dismiss(true);
                    isAnimating = false;
                }
            });

            animatorSet.start();
        }
    }

    /**
     * Closes only when the changed campaign is the one on screen.
     */
    public void onCampaignChanged(String campaignId, Boolean shouldShow) {
        if (Objects.equals(this.campaignId, campaignId)) {
            IxtelinSDK.logAppEvent("apx_video_inapp_on_close");
            close();
        }
    }

    /**
     * Lays out the progress bar and timer. Only "b" is handled, along the bottom edge. isExpanded
     * still holds the previous mode when setMinimised calls this, so false selects the compact
     * small-window margins and 10sp text, and true selects the full-screen ones.
     */
    public void applyLayoutForPosition(String position) {
        FrameLayout.LayoutParams scrubParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) timerText.getLayoutParams();
        if ("b".equals(position)) {
            scrubParams.gravity = Gravity.BOTTOM;
            textParams.gravity = Gravity.BOTTOM | Gravity.END;
            if (isExpanded == false) {
                scrubParams.setMargins(toPx(8), 0, toPx(8), 0);
                textParams.bottomMargin = toPx(22);
                timerText.setTextSize(10);
            } else {
                scrubParams.bottomMargin = toPx(24);
                scrubParams.setMargins(toPx(16), 0, toPx(16), toPx(20));
                textParams.setMargins(0, 0, toPx(24), toPx(42));
                timerText.setTextSize(16);
            }
        }
        progressBar.setLayoutParams(scrubParams);
    }

    /**
     * Closes with the small-window close reason and event, then runs the full dismiss.
     */
    public void close() {
        closeReason = "pip_x_icon_clicked";
        sendCloseEvent("apx_video_inapp_pip_close_button_clicked");
        dismiss(true);
    }

    /**
     * True only after show has completed; resetState clears it.
     */
    public boolean isCampaignShown() {
        return isShown;
    }

    /**
     * Pauses, remembers the position and detaches the views while keeping the player and state, so
     * reattach in the next activity can resume.
     */
    public void onPause() {
        if (isPlaying) {
            player.pause();
        }
        lastPositionMs = player.getCurrentPosition();
        dismiss(false);
    }

    /**
     * Starts a background thread that polls every 150 ms and posts view updates to the main
     * thread. While the last seen position is below the known duration, it posts position updates;
     * otherwise it posts a duration refresh and starts over with the position reset to 0. The
     * thread ends when the player field is null or any exception is caught.
     */
    public void startProgressUpdater() {
        SDKController sdkController = SDKController.getInstance();
        progressBar.hideScrubber(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    long previousMs = 0L;
                    while (true) {
                        if (player != null) {
                            try {
                                Thread.sleep(150);
                                // The first pass sees a duration of 0 after resetState, so the
                                // duration is fetched before any position updates.
                                if (previousMs < durationMs) {
                                    sdkController.dispatchToMainThread(this::updatePosition, 0);
                                    previousMs = currentPositionMs;
                                    continue;
                                }
                                sdkController.dispatchToMainThread(this::updateDuration, 0);
                                break;
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    }
                }
            }

            // Runs on the main thread; it updates the bar and timer and stores the position the
            // polling thread compares next.
            private void updatePosition() {
                if (player != null) {
                    currentPositionMs = player.getCurrentPosition();
                    progressBar.setPosition(currentPositionMs);
                    timerText.setText(formatTime(currentPositionMs));
                }
            }

            // Runs on the main thread; the bar needs the duration before positions are meaningful.
            private void updateDuration() {
                if (player != null) {
                    durationMs = player.getDuration();
                    progressBar.setDuration(durationMs);
                }
            }
        }).start();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so Java accepts throwing a checked
        // exception here; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Holds a width:height ratio reduced to lowest terms and sizes the small window from it. A
     * negative height flips both signs, so the height is never negative. A zero height keeps only
     * the sign of the width (1, -1 or 0); a zero width with a non-zero height becomes 0:1.
     */
    static class MPPolygon {
        private final float width;
        private final float height;

        MPPolygon(int w, int h) {
            if (h < 0) {
                w = -w;
                h = -h;
            }
            if (h == 0) {
                if (w > 0) {
                    this.width = 1.0f;
                } else if (w < 0) {
                    this.width = -1.0f;
                } else {
                    this.width = 0.0f;
                }
                this.height = 0.0f;
            } else if (w == 0) {
                this.width = 0.0f;
                this.height = 1.0f;
            } else {
                // Example: 1920 by 1080 has gcd 120, which gives 16:9.
                float d = gcd(w, h);
                this.width = w / d;
                this.height = h / d;
            }
        }

        /**
         * Euclid's algorithm; the absolute value keeps the divisor positive when the width is
         * negative.
         */
        private static int gcd(int p, int q) {
            int remainder;
            for (; q != 0; q = remainder) {
                remainder = p % q;
                p = q;
            }
            return Math.abs(p);
        }

        public float getAspectRatio() {
            return width / height;
        }

        /**
         * Gives every window the same diagonal whatever the ratio: 1.23 times the diagonal of a
         * 16:9 box that is 23% of the shorter screen side wide (at least 100). Example: 1080 short
         * side and 16:9 give width 248, hypotenuse about 505.9, total about 622.2, height 305 and
         * width 542. A zero height makes the ratio infinite or NaN, which yields 0 by 0.
         */
        public int[] computeFittedSize(int scrWidth, int scrHeight) {
            int smallerDim = Math.min(scrWidth, scrHeight);
            float aspectRatio = getAspectRatio();
            float desiredWidth = (int) Math.max(100f, smallerDim * 0.23f);
            float desiredHyp = PointF.length(1.777778f * desiredWidth, desiredWidth);
            float margin = 0.23f * desiredHyp;
            float totalDiagonal = desiredHyp + margin;
            int fittedHeight = (int) Math.round(Math.sqrt(totalDiagonal * totalDiagonal / (aspectRatio * aspectRatio + 1f)));
            return new int[]{Math.round(fittedHeight * aspectRatio), fittedHeight};
        }
    }
}
