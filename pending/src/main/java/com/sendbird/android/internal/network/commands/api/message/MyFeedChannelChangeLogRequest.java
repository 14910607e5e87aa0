/*
 * Builds a GET request for the current user's channel change logs, restricted to feed channels.
 * The constructor stores the cursor, the params object and the user, then derives the URL from
 * that user's id. The HTTP layer reads the query later through getParams. That method turns the
 * cursor into either a token or a change_ts entry and adds fixed display flags plus show_empty
 * taken from changeLogsParams. List-valued parameters are always empty.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.FeedChannelChangeLogsParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MyFeedChannelChangeLogRequest implements GetRequest {
    /**
     * Either a paging token (Left) or a change timestamp (Right); getParams picks the query key
     * from which side it holds.
     */
    private final Either<String, Long> tokenOrTimestamp;
    private final FeedChannelChangeLogsParams changeLogsParams;

    private final String url;

    private final User currentUser;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public boolean isAckRequired() {
        return GetRequest.DefaultImpls.isAckRequired(this);
    }

    @Override
    public boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public boolean getWaitUntilConnected() {
        return GetRequest.DefaultImpls.getWaitUntilConnected(this);
    }

    @Override
    public OkHttpType getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public User getCurrentUser() {
        return currentUser;
    }

    @Override
    public boolean isCurrentUserRequired() {
        return GetRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // For a Left, putIfNonNull adds "token" only when the string is non-null, so a Left
        // holding null sends neither token nor change_ts.
        if (this.tokenOrTimestamp instanceof Either.Left) {
            String key = "token";
            String value = (String) ((Either.Left) this.tokenOrTimestamp).getValue();
            CollectionExtensionsKt.putIfNonNull(params, key, value);
        } else if (this.tokenOrTimestamp instanceof Either.Right) {
            // For a Right, the Long becomes its decimal text, e.g. Right(12345L) gives
            // change_ts=12345. If tokenOrTimestamp is null, neither branch runs and no cursor key
            // is sent.
            String key = "change_ts";
            String value = String.valueOf(((Number) ((Either.Right) this.tokenOrTimestamp).getValue()).longValue());
            params.put(key, value);
        }
        // These four flags are sent as literal "true" on every call, whatever changeLogsParams
        // holds.
        params.put("show_member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        // String.valueOf on the boolean yields "true" or "false". changeLogsParams must be
        // non-null by the time getParams runs, or this line throws.
        params.put("show_empty", String.valueOf(changeLogsParams.getIncludeEmpty()));
        params.put("is_feed_channel", "true");

        return params;
    }

    @Override
    public Map<String, Collection<String>> getParamsWithListValue() {
        return new HashMap<>();
    }

    public MyFeedChannelChangeLogRequest(Either<String, Long> tokenOrTimestamp,
            FeedChannelChangeLogsParams changeLogsParams, User currentUser) {
        this.tokenOrTimestamp = tokenOrTimestamp;
        this.changeLogsParams = changeLogsParams;
        this.currentUser = currentUser;
        // currentUser has to be assigned before this call, because getCurrentUser simply returns
        // that field. If the user is null, null is what gets passed to urlEncodeUtf8 for the
        // path's single placeholder.
        User user = this.getCurrentUser();
        this.url = String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(),
                Arrays.copyOf(new Object[]{StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)}, 1));
    }
}
