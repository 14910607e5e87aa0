/*
 * Builds the POST request that logs a user in. The constructor places the user id, URL-encoded as
 * UTF-8, into the public login URL template. The body and headers are built on each call from the
 * stored fields. The body carries session, service, cache and app settings as JSON, and the access
 * token travels only as a header. The current-user, logging, OkHttp type and ack hooks use the
 * PostRequest defaults. The session-key, auto-refresh, wait-until-connected and
 * current-user-required flags are fields that nothing here assigns, so they stay false.
 */
package com.sendbird.android.internal.network.commands.api.auth;

import com.sendbird.android.internal.constant.Service;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.NestedScrollView$Api21Impl;
import o.getVisibleVirtualViews;

public final class AuthenticateRequest implements PostRequest {
    private final String accessToken;
    private final String appId;
    private boolean autoRefreshSession;
    private final boolean expiringSession;
    private final String includeExtraData;
    private boolean isCurrentUserRequired;
    private boolean isSessionKeyRequired;
    private final List<Service> services;
    private final String url;
    private final boolean useLocalCache;
    private boolean waitUntilConnected;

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
    public boolean isAckRequired() {
        return PostRequest.DefaultImpls.isAckRequired(this);
    }

    /**
     * The user id only shapes the URL and is not stored. appId, accessToken, expiringSession,
     * services, useLocalCache and includeExtraData are kept for the body and header.
     */
    public AuthenticateRequest(String userId, String appId, String accessToken, boolean expiringSession, List<? extends Service> services, boolean useLocalCache, String includeExtraData) {
        getVisibleVirtualViews.InstrumentAction(userId, "userId");
        getVisibleVirtualViews.InstrumentAction(appId, "appId");
        getVisibleVirtualViews.InstrumentAction(services, "services");
        getVisibleVirtualViews.InstrumentAction(includeExtraData, "includeExtraData");
        this.appId = appId;
        this.accessToken = accessToken;
        this.expiringSession = expiringSession;
        this.services = (List<Service>) services;
        this.useLocalCache = useLocalCache;
        this.includeExtraData = includeExtraData;
        String publicUrl = API.USERS_USERID_LOGIN.publicUrl();
        // Encoding the user id before formatting keeps characters such as '/' or spaces from
        // changing the path. Only one format argument is passed, so the template is expected to
        // take a single argument.
        Object[] formatArgs = {StringExtensionsKt.urlEncodeUtf8(userId)};
        String format = String.format(publicUrl, Arrays.copyOf(formatArgs, 1));
        getVisibleVirtualViews.valueOf(format, "format(this, *args)");
        this.url = format;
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
    public RequestBody getRequestBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("expiring_session", Boolean.valueOf(this.expiringSession));
        List<Service> list = this.services;
        // Each Service is mapped to its value in list order. The initial capacity comes from
        // NestedScrollView$Api21Impl.InstrumentAction applied to the list and 10.
        ArrayList arrayList = new ArrayList(NestedScrollView$Api21Impl.InstrumentAction(list, 10));
        for (Service service : list) {
            arrayList.add(service.getValue());
        }
        // addIfNotEmpty decides how an empty services list appears in the JSON.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "services", arrayList);
        // include_logi and uikit_config are sent as true on every request, whatever the
        // constructor received.
        jsonObject.addProperty("include_logi", (Boolean) true);
        jsonObject.addProperty("include_extra_data", this.includeExtraData);
        jsonObject.addProperty("uikit_config", (Boolean) true);
        jsonObject.addProperty("use_local_cache", Boolean.valueOf(this.useLocalCache));
        jsonObject.addProperty("app_id", this.appId);
        return JsonElementExtensionsKt.toRequestBody(jsonObject);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        String token = this.accessToken;
        // A null or empty access token adds no header, so the returned map can be empty. For
        // example, token "abc" yields the single entry Access-Token=abc. A fresh map is built on
        // each call.
        if (!(token == null || token.length() == 0)) {
            linkedHashMap.put("Access-Token", this.accessToken);
        }
        return linkedHashMap;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return this.isSessionKeyRequired;
    }

    @Override
    public boolean getAutoRefreshSession() {
        return this.autoRefreshSession;
    }

    @Override
    public boolean getWaitUntilConnected() {
        return this.waitUntilConnected;
    }
}
