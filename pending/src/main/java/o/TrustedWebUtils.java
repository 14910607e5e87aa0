/*
 * Ties a listener's registration to lifecycle callbacks: onStart adds the callback to the registry
 * for the application context, onStop removes it, and onDestroy does nothing, so start and stop
 * are expected in pairs.
 */
package o;

import android.content.Context;

final class TrustedWebUtils implements StateMonitor {
	private final Context appContext;

	final Listener callback;

	TrustedWebUtils(Context context, Listener callback) {
		// Keeping the application context means the registry lookup is the same for both register
		// and unregister, whatever context was passed in.
		this.appContext = context.getApplicationContext();
		this.callback = callback;
	}

	private void register() {
		ListenerRegistry.get(appContext).register(callback);
	}

	private void unregister() {
		ListenerRegistry.get(appContext).unregister(callback);
	}

	// StateMonitor methods
	@Override
	public void onStart() {
		register();
	}

	@Override
	public void onStop() {
		unregister();
	}

	@Override
	public void onDestroy() {
	}
}
