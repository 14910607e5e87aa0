/*
 * Watches for the audio-becoming-noisy broadcast and forwards it to a listener through a given
 * Handler. setEnabled registers or unregisters a single receiver and tracks that state in
 * registered. The receiver posts itself to the handler, so the listener runs on the handler's
 * thread, and only while the receiver is still registered.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

final class AudioBecomingNoisyManager {
    private final Context context;
    private final BecomingNoisyReceiver receiver;
    private boolean registered;

    public interface Listener {
        void onBecomingNoisy();
    }

    public AudioBecomingNoisyManager(Context context, Handler handler, Listener listener) {
        // Using the application context keeps the registration from depending on the caller's
        // context.
        this.context = context.getApplicationContext();
        this.receiver = new BecomingNoisyReceiver(handler, listener);
    }

    public void setEnabled(boolean enabled) {
        // The registered flag makes repeated calls with the same value do nothing. This avoids
        // registering twice or unregistering a receiver that is not registered.
        if (enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    final class BecomingNoisyReceiver extends BroadcastReceiver implements Runnable {
        private final Handler handler;
        private final Listener listener;

        public BecomingNoisyReceiver(Handler handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                // Posting defers the listener to the handler's thread. That delay is why run must
                // check registered again.
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            // Only notify while the receiver is still registered.
            if (AudioBecomingNoisyManager.this.registered) {
                this.listener.onBecomingNoisy();
            }
        }
    }
}
