/*
 * Static facade for connectivity queries: connection, Wi-Fi, Ethernet, cellular type, signal
 * strength and Wi-Fi security, all read from system services through a stored application context.
 * init must run first. Until it does, or after release, most queries return their fallback value:
 * false, OTHER, 1000 or NONE. On Android 11 and later the cellular type also depends on
 * overrideNetworkType, which DisplayInfoListener fills in asynchronously after
 * PhoneListenerRegistrar is posted to the main looper. A NetworkMonitor is kept for listener
 * registration, and release tears it down along with the phone listener and the context.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.List;

public class NetworkUtil {
    /**
     * Null until init and again after release. Queries return their fallback while it is null.
     */
    private static Context appContext = null;
    /**
     * Created once by init. While it is null, listener add and remove calls do nothing.
     */
    private static NetworkMonitor networkMonitor;

    /**
     * Listener currently subscribed for display-info changes. PhoneListenerRegistrar sets it;
     * DisplayInfoListener clears it after its single update, and release clears it too.
     */
    static PhoneStateListener phoneStateListener = null;
    /**
     * Latest TelephonyDisplayInfo override type. It is 0 until the first update arrives, and
     * returns to 0 after release or after an IllegalStateException during registration.
     */
    static int overrideNetworkType = 0;

    static int getOverrideNetworkType() {
        return overrideNetworkType;
    }

    /**
     * Returns the value it just stored.
     */
    static PhoneStateListener setPhoneStateListener(PhoneStateListener phoneStateListener) {
        NetworkUtil.phoneStateListener = phoneStateListener;
        return phoneStateListener;
    }

    /**
     * Initialize network services with application context.
     */
    public static void init(Context context) {
        // Only the first context is kept, but every call re-posts the phone listener registration.
        // A monitor is built from the passed context, not the stored one, only when none exists.
        if (appContext == null) {
            appContext = context;
        }
        // Without READ_PHONE_STATE no display-info listener is posted, so overrideNetworkType is
        // not refreshed by this call.
        if (PermissionUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            registerPhoneStateListener(telephonyManager);
        }
        if (networkMonitor == null) {
            networkMonitor = NetworkMonitor.create(context);
        }
    }

    /**
     * Returns true if there is an active network connection is established.
     * The active network connection may or may not have Internet access.
     */
    public static Boolean isNetworkConnected() {
        if (appContext == null) {
            return false;
        }
        if (PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 29 the result comes from the active network's transports. An active network
            // with none of the listed transports counts as not connected.
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities nCap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nCap != null) {
                    boolean connected = nCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                            nCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

                    return connected;
                } else {
                    return false;
                }
            } else {
                // Below API 29 a network that is still connecting also counts as connected.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
            }
        } else {
            return false;
        }
    }

    /**
     * Returns true if Wifi connection is established, validated and not suspended.
     */
    public synchronized static Boolean isWifiCapable() {
        if (appContext == null) {
            return false;
        }

        // Also returns false without ACCESS_NETWORK_STATE, because isNetworkConnected does.
        if (!isNetworkConnected())
            return false;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The API split here is 28, not 29 as in isNetworkConnected. On API 28, connectivity is
        // therefore checked through NetworkInfo and Wi-Fi through capabilities.
        if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            NetworkCapabilities nCap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            boolean connected = false;
            if (nCap != null) {
                // Both VALIDATED and NOT_SUSPENDED are required. For example, Wi-Fi that has not
                // been validated returns false.
                boolean verifiedCapability = nCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                        nCap.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
                connected = nCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && verifiedCapability;
            }
            return connected;
        } else {
            // Below API 28 only the Wi-Fi network type is checked, with no validation or
            // suspension test.
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            return (nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_WIFI);
        }
    }

    /**
     * Returns true if active network connection is over a Wifi connection.
     * The connection may or may not have real Internet access.
     */
    public synchronized static Boolean isWifiTransport() {
        if (appContext == null) {
            return false;
        }

        if (!isNetworkConnected()) {
            return false;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= 28) {
            NetworkCapabilities nCap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

            // Unlike isWifiCapable, a Wi-Fi transport counts here without validation.
            return nCap != null ? nCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) : false;
        } else {
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            return (nInfo != null && nInfo.getType() == ConnectivityManager.TYPE_WIFI);
        }
    }

    public static Boolean isEthernet() {
        if (appContext == null) {
            return false;
        }

        if (!isNetworkConnected()) {
            return false;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= 28) { // Build.VERSION_CODES.P
            NetworkCapabilities nCap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return nCap != null ? nCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) : false;
        } else {
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            return (nInfo != null &&
                    nInfo.getType() == ConnectivityManager.TYPE_ETHERNET);
        }
    }

    /**
     * Returns the cellular network type code as a string, or "OTHER" when it cannot be read.
     */
    public static String getCellularNetworkType() {
        if (appContext == null) {
            return "OTHER";
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (PermissionUtil.hasPermission(android.Manifest.permission.READ_PHONE_STATE) &&
                telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                // The registration is posted to the main looper and runs later. This call
                // therefore reads the override type left by an earlier update, not the one it
                // requests.
                registerPhoneStateListener(telephonyManager);
                telephonyManager.getDataNetworkType();

                // Example: after an update with an override type above LTE_ADVANCED_PRO, the
                // result is NETWORK_TYPE_NR as a string, even when the data network type reads as
                // LTE. Otherwise the data network type is returned unchanged.
                return String.valueOf(overrideNetworkType > TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO ?
                        TelephonyManager.NETWORK_TYPE_NR : telephonyManager.getDataNetworkType());
            } else {
                // Below API 30 the older getNetworkType value is used and the override type is
                // ignored.
                return String.valueOf(telephonyManager.getNetworkType());
            }
        }
        return "OTHER";
    }

    private static void registerPhoneStateListener(final TelephonyManager telephonyManager) {
        // Each call creates a new Handler on the stored context's main looper, so appContext must
        // be non-null here.
        Handler handler = new Handler(appContext.getMainLooper());
        handler.post(new PhoneListenerRegistrar(telephonyManager));
    }

    /**
     * Returns the connection type: Ethernet, WiFi, the cellular network type, or OTHER.
     */
    public static String getNetworkType() {
        // Ethernet is checked before Wi-Fi, and any other connected transport is reported through
        // getCellularNetworkType. On API 28 and later, for example, a VPN or Bluetooth active
        // network falls through to the cellular path.
        if (isNetworkConnected()) {
            if (isEthernet())
                return "Ethernet";

            if (isWifiTransport()) {
                return "WiFi";
            }
            return getCellularNetworkType();
        }
        return "OTHER";
    }

    /**
     * Returns the signal strength in dBm, or 1000 when it is not available.
     */
    public static int getSignalStrength() {
        if (appContext == null) {
            return 1000;
        }

        // Ethernet has no signal value here, so it reports the 1000 sentinel.
        if (isEthernet())
            return 1000;

        if (isWifiTransport()) {
            if (PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                // RSSI of the current Wi-Fi connection, in dBm.
                return wifiManager.getConnectionInfo().getRssi();
            } else {
                return 1000;
            }
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                // access_fine_location must be present if target SDK >= 29
                if (appContext.getApplicationInfo().targetSdkVersion >= 29) {
                    if (!PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 1000;
                    }
                }
                else {
                    // access_fine_location or access_coarse_location must be present if target SDK < 29
                    if (!PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        return 1000;
                    }
                }
            } else {
                if (!PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return 1000;
                }
            }
            try {
                // The first cell whose type is recognized supplies the value. A null or empty
                // list, or one with no recognized types, ends with 1000.
                List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();
                if (null != cellInfo) {
                    if (cellInfo.size() > 0) {
                        for (CellInfo info : cellInfo) {
                            CellSignalStrength strength = null;
                            if (info instanceof CellInfoGsm) {
                                strength =  ((CellInfoGsm) info).getCellSignalStrength();
                            }
                            else if (info instanceof CellInfoCdma) {
                                strength = ((CellInfoCdma) info).getCellSignalStrength();
                            } else if (info instanceof  CellInfoWcdma) {
                                strength =  ((CellInfoWcdma)info).getCellSignalStrength();
                            } else if (info instanceof CellInfoLte) {
                                strength =  ((CellInfoLte) info).getCellSignalStrength();
                            } else if (Build.VERSION.SDK_INT >= 29 && info instanceof  CellInfoTdscdma) {
                                strength = ((CellInfoTdscdma)info).getCellSignalStrength();
                            } else if (Build.VERSION.SDK_INT >= 30 && info instanceof  CellInfoNr) {
                                // The NR strength is read through the base CellInfo getter, which
                                // exists from API 30.
                                strength = info.getCellSignalStrength();
                            }
                            if (strength != null) {
                                return strength.getDbm();
                            }
                        }
                    }
                }
            } catch (SecurityException e) {
                return 1000;
            }
        }

        // invalid signal
        return 1000;
    }

    /**
     * Returns the WiFi security type: NONE, WEP, WPA, WPA2 or EAP.
     */
    public static String getWifiSecurityType() {
        // From API 29 the result is always NONE, returned before any context or permission check.
        if (Build.VERSION.SDK_INT >= 29) {
            return "NONE";
        }

        if (appContext == null) {
            return "NONE";
        }

        if (!isWifiTransport()) {
            return "NONE";
        }

        // Either ACCESS_WIFI_STATE or ACCESS_FINE_LOCATION is enough to continue.
        if (!PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_WIFI_STATE)
                && !PermissionUtil.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            return "NONE";
        }

        WifiManager wifiManager = (WifiManager)appContext.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo info  = wifiManager.getConnectionInfo();
            if (info != null) {
                int connectedNetworkId = info.getNetworkId();

                List<WifiConfiguration> wifiConfigs = wifiManager.getConfiguredNetworks();
                WifiConfiguration connectedWifiConfig = null;

                // filter connected network using network id and status
                for (WifiConfiguration wifiConfig : wifiConfigs) {
                    // The first configuration that is marked CURRENT or whose id matches the
                    // connection's is taken, so list order decides when several match.
                    if (wifiConfig.status == WifiConfiguration.Status.CURRENT ||
                            wifiConfig.networkId == connectedNetworkId) {
                        connectedWifiConfig = wifiConfig;
                        break;
                    }
                }

                if (connectedWifiConfig != null) {
                    return getSecurityType(connectedWifiConfig);
                }
            }
        } catch (SecurityException e) {
            return "NONE";
        }

        return "NONE";
    }

    /**
     * Checks in priority order: WPA-PSK (WPA2 if the RSN protocol is allowed, else WPA), then EAP
     * or 802.1X, then a non-null first WEP key, else NONE. Example: a PSK configuration allowing
     * RSN returns WPA2 even if WEP keys are set.
     */
    private static String getSecurityType(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            if (config.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
                return "WPA2";
            } else {
                return "WPA";
            }
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "EAP";
        }
        else if (config.wepKeys.length > 0  && config.wepKeys[0] != null) {
            return "WEP";
        }
        else {
            return "NONE";
        }
    }

    /**
     * Unsubscribes the phone listener, ignoring errors such as appContext already being null. It
     * then stops the monitor and resets every static field so init can start over.
     */
    public static void release() {
        try {
            if (phoneStateListener != null) {
                TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception ignore) {
        }

        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }

        appContext = null;
        overrideNetworkType = 0;
        phoneStateListener = null;
    }

    /**
     * Listeners added before init or after release are dropped, not queued.
     */
    public static void addNetworkStateListener(NetworkMonitor.NetworkStateListener listener) {
        if (networkMonitor != null) {
            networkMonitor.addListener(listener);
        }
    }

    public static void removeNetworkStateListener(NetworkMonitor.NetworkStateListener listener) {
        if (networkMonitor != null) {
            networkMonitor.removeListener(listener);
        }
    }
}
