/*
 * Describes a POST that acknowledges delivery of a push. The URL is the internal form of the push
 * delivery endpoint and does not depend on any argument. The JSON body carries the tracking id and
 * the device token. A temporary session key, when present, is sent as a Session-Key header. The
 * remaining transport hooks use the PostRequest defaults, and isCurrentUserRequired stays false
 * because nothing assigns it.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import o.getVisibleVirtualViews;
import o.notifyVerticalEdgeReached;
import o.runAnimatedScroll;

public final class PushAckGroupChannelRequest implements PostRequest {
    private boolean isCurrentUserRequired;
    private final String pushToken;
    private final String pushTrackingId;
    private final String tempSessionKey;
    private final String url;

    @Override
    public boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public User getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return PostRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey) {
        getVisibleVirtualViews.InstrumentAction(pushToken, "pushToken");
        getVisibleVirtualViews.InstrumentAction(pushTrackingId, "pushTrackingId");
        this.pushToken = pushToken;
        this.pushTrackingId = pushTrackingId;
        // tempSessionKey is stored unchecked and may be null. getCustomHeader treats null and
        // empty the same way.
        this.tempSessionKey = tempSessionKey;
        // The true argument selects the internal URL variant, as the feed request does when
        // isInternal is true.
        this.url = API.PUSH_DELIVERY.url(true);
    }

    /**
     * Returns the same value that getRequestBody writes as push_tracking_id.
     */
    public final String getPushTrackingId$sendbird_release() {
        return this.pushTrackingId;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return this.isCurrentUserRequired;
    }

    @Override
    public Map<String, String> getCustomHeader() {
        Map<String, String> map;
        String sessionKey = this.tempSessionKey;
        // A null or empty key takes the map from notifyVerticalEdgeReached.InstrumentAction().
        // Otherwise the map holds the single pair Session-Key to the key, so key "k1" sends
        // Session-Key: k1.
        if (sessionKey == null || sessionKey.length() == 0) {
            map = notifyVerticalEdgeReached.InstrumentAction();
        } else {
            map = notifyVerticalEdgeReached.$values(runAnimatedScroll.$values("Session-Key", this.tempSessionKey));
        }
        return map;
    }

    @Override
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        // The body writes push_tracking_id before device_token, the reverse of the order in which
        // the constructor receives these values.
        jsonObject.addProperty("push_tracking_id", this.pushTrackingId);
        jsonObject.addProperty("device_token", this.pushToken);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }
}
