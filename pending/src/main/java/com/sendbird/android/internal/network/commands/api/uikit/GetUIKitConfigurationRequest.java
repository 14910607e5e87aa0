/*
 * Describes a GET request for UIKit configuration. It uses a fixed endpoint and sends the
 * application id as the query parameter app_id rather than in the path. The URL and the parameter
 * map are both built once in the constructor and returned unchanged by their getters. The other
 * flags come from the GetRequest defaults, and isCurrentUserRequired comes from a field.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Collection;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetUIKitConfigurationRequest implements GetRequest {
    private final String appId;

    private final String url;
    private final Map<String, String> params;

    private boolean isCurrentUserRequired;

    public GetUIKitConfigurationRequest(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // The raw, unencoded id is kept here for getAppId.
        this.appId = appId;

        // This endpoint has no placeholder, so the URL is used as-is without String.format.
        this.url = API.SDK_UIKIT_CONFIGURATION.publicUrl();
        String encodedAppId = StringExtensionsKt.urlEncodeUtf8(appId);
        // If the encoder returns null, the raw id is used instead. Because appId was checked
        // non-null, app_id always receives a non-null value.
        if (encodedAppId == null) {
            encodedAppId = appId;
        }
        // Kotlin's single-pair mapOf returns a read-only one-entry map. The same instance is
        // handed out by every getParams call, so callers must not modify it.
        this.params = MapsKt.mapOf(TuplesKt.to("app_id", encodedAppId));
    }

    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    public User getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    /**
     * This returns the id as given, which may differ from the encoded value stored under app_id.
     */
    public final String getAppId() {
        return this.appId;
    }

    @Override
    public boolean isCurrentUserRequired() {
        // This is read from the field, not from the GetRequest default.
        return this.isCurrentUserRequired;
    }

    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public Map<String, String> getParams() {
        // This returns the map built in the constructor rather than a new one.
        return this.params;
    }

    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
