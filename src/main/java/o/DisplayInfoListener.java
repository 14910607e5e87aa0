/*
 * Acts on a single telephony display-info update. It first stops listening on the registrar's
 * TelephonyManager. It then stores the override network type in NetworkUtil's shared static field
 * and clears NetworkUtil's listener reference.
 */
package o;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

class DisplayInfoListener extends PhoneStateListener {
    final PhoneListenerRegistrar registrar;

    DisplayInfoListener(PhoneListenerRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        super.onDisplayInfoChanged(telephonyDisplayInfo);
        // Because the listener unsubscribes itself first, each registration yields at most one
        // update, and PhoneListenerRegistrar must run again to get the next one.
        registrar.telephonyManager.listen(this,
                PhoneStateListener.LISTEN_NONE);
        NetworkUtil.overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        NetworkUtil.setPhoneStateListener(null);

        NetworkUtil.getOverrideNetworkType();
    }
}
