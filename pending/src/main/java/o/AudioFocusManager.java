/*
 * Requests and gives up Android audio focus for a player, and turns focus events into a volume
 * multiplier and callback commands. setAudioAttributes derives the focus gain from the attributes'
 * usage. requestFocus then either abandons focus or requests it, using an AudioFocusRequest on SDK
 * 26 and later and the stream-type call before that. System focus changes reach
 * FocusChangeListener, which posts them to the given Handler, so handleFocusChange runs on that
 * handler's thread. focusState is shared by both paths, and setFocusState is the one method that
 * writes it and keeps volumeMultiplier in step.
 */
package o;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

final class AudioFocusManager {
    private final FocusChangeListener focusListener;
    /**
     * When true, requestOreoFocus rebuilds the cached request from the previous one before using
     * it.
     */
    private boolean focusRequestStale;
    /**
     * Values used here: 0 not held, 1 held, 2 transient loss that pauses, 3 ducked.
     */
    private int focusState;
    private final AudioManager audioManager;
    private int focusGain;
    private FocusCallback callback;
    private AudioFocusRequest focusRequest;
    private PlayerAudioAttributes attributes;
    /**
     * Starts at full volume, and setFocusState is the only method that changes it.
     */
    private float volumeMultiplier = 1.0f;

    public AudioFocusManager(Context applicationContext, Handler handler, FocusCallback focusCallback) {
        this.audioManager = Checks.checkNotNull((AudioManager)applicationContext.getApplicationContext().getSystemService("audio"));
        this.callback = focusCallback;
        this.focusListener = new FocusChangeListener(handler);
        this.focusState = 0;
    }

    public float getVolumeMultiplier() {
        return this.volumeMultiplier;
    }

    public void setAudioAttributes(PlayerAudioAttributes audioAttributes) {
        if (PlatformUtil.areEqual(this.attributes, audioAttributes)) {
            return;
        }
        this.attributes = audioAttributes;
        // The attributes are stored before the check below, so an unsupported usage is still kept
        // as the current attributes.
        this.focusGain = AudioFocusManager.getFocusGain(audioAttributes);
        // Only gain 1 or gain 0 (no handling) passes. For example, usage 2 maps to gain 2 and
        // fails the state check.
        boolean supported = this.focusGain == 1 || this.focusGain == 0;
        Checks.checkState(supported, "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
    }

    public int requestFocus(boolean requested, int state) {
        // Focus is abandoned when state is 1 or the gain is not 1. The caller may then still play
        // (1) if it asked to, and otherwise gets -1. For example, gain 0 with requested true
        // abandons focus and returns 1.
        if (this.shouldAbandonFocus(state)) {
            this.abandonFocus();
            return requested ? 1 : -1;
        }
        return requested ? this.tryRequestFocus() : -1;
    }

    public void release() {
        // The callback is cleared first, so abandoning focus here reports no volume change.
        this.callback = null;
        this.abandonFocus();
    }

    private boolean shouldAbandonFocus(int state) {
        return state == 1 || this.focusGain != 1;
    }

    private int tryRequestFocus() {
        // If focus is already held, it returns at once without calling the system.
        if (this.focusState == 1) {
            return 1;
        }
        int result = PlatformUtil.SDK_INT >= 26 ? this.requestOreoFocus() : this.requestLegacyFocus();
        // Any result other than 1 (granted) counts as failure and resets the state to 0.
        if (result == 1) {
            this.setFocusState(1);
            return 1;
        }
        this.setFocusState(0);
        return -1;
    }

    private void abandonFocus() {
        // With nothing held, the system call is skipped, so repeated abandons do nothing.
        if (this.focusState == 0) {
            return;
        }
        if (PlatformUtil.SDK_INT >= 26) {
            this.abandonOreoFocus();
        } else {
            this.abandonLegacyFocus();
        }
        this.setFocusState(0);
    }

    private int requestLegacyFocus() {
        // The stream type comes from the attributes' usage, so attributes must be set before this
        // or checkNotNull fails.
        return this.audioManager.requestAudioFocus(this.focusListener, PlatformUtil.getStreamTypeForUsage(Checks.checkNotNull(this.attributes).usage), this.focusGain);
    }

    private int requestOreoFocus() {
        // The request is built once and reused. When stale, it is rebuilt from the old request
        // while the attributes, the pause-when-ducked flag and the listener are set again.
        if (this.focusRequest == null || this.focusRequestStale) {
            AudioFocusRequest.Builder builder = this.focusRequest == null ? new AudioFocusRequest.Builder(this.focusGain) : new AudioFocusRequest.Builder(this.focusRequest);
            boolean pauseWhenDucked = this.willPauseWhenDucked();
            this.focusRequest = builder.setAudioAttributes(Checks.checkNotNull(this.attributes).getPlatformAttributes().audioAttributes).setWillPauseWhenDucked(pauseWhenDucked).setOnAudioFocusChangeListener(this.focusListener).build();
            this.focusRequestStale = false;
        }
        return this.audioManager.requestAudioFocus(this.focusRequest);
    }

    private void abandonLegacyFocus() {
        this.audioManager.abandonAudioFocus(this.focusListener);
    }

    private void abandonOreoFocus() {
        // No request has been built if focus was never requested on SDK 26 or later, so there is
        // nothing to give up.
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        }
    }

    private boolean willPauseWhenDucked() {
        // Content type 1 makes a "may duck" loss pause playback instead of lowering the volume.
        return this.attributes != null && this.attributes.contentType == 1;
    }

    // Maps the usage of the attributes to the audio focus gain to request; 0 means no focus handling.
    private static int getFocusGain(PlayerAudioAttributes audioAttributes) {
        if (audioAttributes == null) {
            return 0;
        }
        // Examples: usage 11 gives gain 2 when contentType is 1 and 3 otherwise. Usage 16 gives 4
        // on SDK 19 and later. Unlisted usages log a warning and get 0.
        switch (audioAttributes.usage) {
            case 0: {
                DebugLog.warn();
                return 1;
            }
            case 2: 
            case 4: {
                return 2;
            }
            case 3: {
                return 0;
            }
            case 16: {
                return PlatformUtil.SDK_INT >= 19 ? 4 : 2;
            }
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 12: 
            case 13: {
                return 3;
            }
            case 11: {
                return audioAttributes.contentType == 1 ? 2 : 3;
            }
            case 1: 
            case 14: {
                return 1;
            }
        }
        DebugLog.warn();
        return 0;
    }

    // State 3 is ducked playback, which lowers the volume.
    private void setFocusState(int state) {
        if (this.focusState == state) {
            return;
        }
        this.focusState = state;
        // For example, moving from state 1 to 2 computes 1.0, which is unchanged, so no
        // onVolumeChanged call happens.
        float volume = state == 3 ? 0.2f : 1.0f;
        if (this.volumeMultiplier == volume) {
            return;
        }
        this.volumeMultiplier = volume;
        if (this.callback != null) {
            this.callback.onVolumeChanged();
        }
    }

    private void handleFocusChange(int focusChange) {
        switch (focusChange) {
            case 1: {
                // On regaining focus, the state is set before the callback hears command 1.
                this.setFocusState(1);
                this.notifyCallback(1);
                break;
            }
            case -1: {
                // On a permanent loss, the callback hears -1 first, and then abandonFocus drops
                // the state to 0.
                this.notifyCallback(-1);
                this.abandonFocus();
                break;
            }
            case -2: 
            case -3: {
                // A -3 loss without pause-when-ducked only ducks (state 3, volume 0.2) and sends
                // no command. A -2 loss, or a -3 loss with contentType 1, sends command 0 and sets
                // state 2.
                if (focusChange != -2 && !this.willPauseWhenDucked()) {
                    this.setFocusState(3);
                    break;
                }
                this.notifyCallback(0);
                this.setFocusState(2);
                break;
            }
            default: {
                DebugLog.warn();
            }
        }
    }

    private void notifyCallback(int command) {
        if (this.callback != null) {
            this.callback.onFocusStateChanged(command);
        }
    }

    class FocusChangeListener
    implements AudioManager.OnAudioFocusChangeListener {
        private final Handler handler;

        public FocusChangeListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // The change is handed to the Handler's thread, so focusState is only changed there
            // and not on the thread that delivers the system callback.
            this.handler.post(() -> AudioFocusManager.this.handleFocusChange(focusChange));
        }
    }

    /**
     * onVolumeChanged fires when the multiplier changes. onFocusStateChanged receives 1 on gain, 0
     * on a pausing transient loss and -1 on a permanent loss.
     */
    public static interface FocusCallback {
        public void onVolumeChanged();

        public void onFocusStateChanged(int command);
    }
}
