/*
 * Describes a GET request that fetches a single notification template identified by a key. The
 * constructor puts the URL-encoded key into the template endpoint once. Every other property comes
 * from the GetRequest defaults, except the URL and isCurrentUserRequired, which are read from
 * fields.
 */
package com.sendbird.android.internal.network.commands.api.theme;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationTemplateRequest implements GetRequest {

    private boolean isCurrentUserRequired;
    private final String url;

    public GetNotificationTemplateRequest(String key) {
        // The key must be non-null, and it is checked before encoding.
        Intrinsics.checkNotNullParameter(key, "key");

        // Arrays.copyOf on a one-element array simply passes the encoded key as the only format
        // argument, filling the single placeholder.
        this.url = String.format(
            API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl(),
            Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(key)}, 1)
        );

        Intrinsics.checkNotNullExpressionValue(this.url, "format(this, *args)");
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

    public Map<String, String> getParams() {
        // The request carries no query parameters of its own, so the default is used.
        return GetRequest.DefaultImpls.getParams(this);
    }

    public Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean isCurrentUserRequired() {
        // This is read from the field, not from the GetRequest default.
        return this.isCurrentUserRequired;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }
}
