/*
 * Runs on the main looper to replace NetworkUtil's shared display-info listener. It unsubscribes
 * any previous listener, creates a DisplayInfoListener bound to this registrar's TelephonyManager,
 * and subscribes it for display-info changes.
 */
package o;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneListenerRegistrar implements Runnable {
    final TelephonyManager telephonyManager;

    PhoneListenerRegistrar(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public void run() {
        try {
            if (NetworkUtil.phoneStateListener != null) {
                telephonyManager.listen(NetworkUtil.phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            NetworkUtil.setPhoneStateListener(new DisplayInfoListener(this));
            telephonyManager.listen(NetworkUtil.phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
        } catch (IllegalStateException e) {
            NetworkUtil.overrideNetworkType = 0;
            String msg = e.getLocalizedMessage();

        } catch (Exception e) {
            String msg = e.getLocalizedMessage();
        }
    }
}
