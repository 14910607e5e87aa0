/*
 * Serializable base payload for client requests. The constructor fills the site id, two decoded
 * constant strings for device and app id, the device id and the AppsFlyer attribution fields.
 * getAppInfoBuilder turns the app id and AppsFlyer values into a GraphQL AppInfoRequest. The
 * decode keys are set by the static initializer at class load, before any constructor can call
 * decodeString.
 */
package com.app.dream11.model;

import android.telephony.cdma.CdmaCellLocation;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import java.io.Serializable;

import common.CipherState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import common.DeviceInfo;
import com.apollographql.apollo.api.Input;
import kotlin.jvm.internal.Intrinsics;
import common.SiteUtils;

public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 121;

    private int siteId;
    private String device;
    private String appId;
    private String deviceId;
    private String appsFlyerId;
    private String appsFlyerChannelName;

    public BaseRequest(DeviceInfo deviceInfo, IEventDataProvider iEventDataProvider) {

        Intrinsics.checkNotNullParameter(deviceInfo, "device");
        Intrinsics.checkNotNullParameter(iEventDataProvider, "eventsData");
        // The site string must be numeric; otherwise parseInt throws NumberFormatException and
        // construction fails.
        this.siteId = Integer.parseInt(SiteUtils.getSite(deviceInfo));
        // makeMeasureSpec(0, 0) yields 0, so the size argument is 0 + 11 = 11. intern() makes
        // equal results share one String instance.
        this.device = decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 11, new char[0]).intern();
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) returns 0.0, so the ternary picks 0 and the size is 3 - 0
        // = 3.
        this.appId = decodeString(3 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                new char[0]).intern();
        String deviceId = deviceInfo.getDeviceId();
        // A null device id becomes "", so the constructor never stores null here; the protected
        // setter can still do so.
        this.deviceId = (deviceId != null) ? deviceId : "";
        // Both AppsFlyer fields stay null when the provider has no AppsFlyer data.
        // getAppsFlyerData is called again for each value, so it should keep returning the same
        // object during construction.
        this.appsFlyerId =
                (iEventDataProvider.getAppsFlyerData() != null) ? iEventDataProvider.getAppsFlyerData().getAppsFlyerId() : null;
        this.appsFlyerChannelName =
                (iEventDataProvider.getAppsFlyerData() != null) ? iEventDataProvider.getAppsFlyerData().getChannelName() : null;


    }

    public final int getSiteId() {
        return this.siteId;

    }

    public final void setSiteId(int siteId) {
        this.siteId = siteId;

    }

    public final String getDevice() {
        return this.device;

    }

    public final void setDevice(String device) {

        // The device and appId setters reject null, unlike the protected setters further down.
        Intrinsics.checkNotNullParameter(device, "<set-?>");
        this.device = device;

    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    protected final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getAppsFlyerId() {
        return this.appsFlyerId;
    }

    protected final void setAppsFlyerId(String appsFlyerId) {
        this.appsFlyerId = appsFlyerId;
    }

    public final String getAppsFlyerChannelName() {
        return this.appsFlyerChannelName;
    }

    protected final void setAppsFlyerChannelName(String appsFlyerChannelName) {
        this.appsFlyerChannelName = appsFlyerChannelName;
    }


    private static char key3;

    static {
        initKeys();
    }

    public AppInfoRequest getAppInfoBuilder() {
        // The app id and the two AppsFlyer values are passed in the order the AppInfoRequest
        // constructor takes them. The fourth input is left absent.
        AppInfoRequest appInfoRequest = new AppInfoRequest(
                Input.optional(this.appId),
                Input.optional(this.appsFlyerChannelName),
                Input.optional(this.appsFlyerId), Input.absent());

        return appInfoRequest;

    }

    private static char key2;

    private static char key1;

    private static char key4;

    // Keys used by decodeString
    static void initKeys() {
        key4 = (char) 55270;
        key2 = (char) 15203;
        key3 = (char) 20586;
        key1 = (char) 49177;

    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Decrypts strArray two chars at a time and returns its first size chars. strArray must have
     * an even length, because each step reads position + 1, and must hold at least size chars. The
     * lock is held throughout because the cursor is the shared static CipherState.position.
     */
    private static String decodeString(int size, char[] strArray) {
        Object lock = CipherState.lock;
        synchronized (lock) {
            char[] decoded = new char[strArray.length];
            CipherState.position = 0;
            char[] slidingWindow = new char[2];
            while (CipherState.position < strArray.length) {
                slidingWindow[0] = strArray[CipherState.position];
                slidingWindow[1] = strArray[CipherState.position + 1];
                // Every pair restarts from the same sum, which drops by 40503 per round. Each
                // compound assignment narrows back to char, so the arithmetic wraps modulo 65536.
                int sum = 58224;
                // 16 rounds of TEA-style decryption on each pair of chars
                for (int i = 0; i < 16; i++) {
                    slidingWindow[1] -= (slidingWindow[0] + sum) ^ ((slidingWindow[0] << 4) + key2)
                            ^ ((slidingWindow[0] >>> 5) + key3);
                    slidingWindow[0] -= (slidingWindow[1] + sum) ^ ((slidingWindow[1] << 4) + key1)
                            ^ ((slidingWindow[1] >>> 5) + key4);
                    sum -= 40503;
                }
                // Each decrypted pair goes back to the same index it was read from, then the
                // cursor moves on by two.
                decoded[CipherState.position] = slidingWindow[0];
                decoded[CipherState.position + 1] = slidingWindow[1];
                CipherState.position += 2;
            }
            // Only the first size chars are kept; any decoded chars beyond them are dropped.
            String str = new String(decoded, 0, size);
            return str;
        }
    }
}
