/*
 * Pages through a channel's poll changelogs, writes the updated polls into cached messages and
 * passes each page to the run-loop handler. run ends as DONE without sending a request when the
 * source has no token and its default timestamp is absent or negative. Otherwise the token from
 * each page becomes the next cursor. An invalid-token error (code 400111) invalidates the source
 * and restarts from a fresh cursor, with at most two retries. The lifecycle ends as DONE when
 * paging finishes and as DISPOSED when it is cut short.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

public final class PollChangeLogsSync extends BaseSync<PollChangeLogsResult> {

    /**
     * Channel whose poll changelogs are fetched and whose cached messages receive the updated
     * polls.
     */
    private final BaseChannel channel;
    /**
     * Provides the first cursor, and is invalidated and read again after each 400111 error.
     */
    private final TokenDataSource tokenDataSource;
    /**
     * Counts 400111 retries over one run; successful pages do not reset it.
     */
    private int retryCount;

    /**
     * Instantiate a new Poll ChangeLogs sync.
     *
     * @param context         the context
     * @param channelManager  the channel manager
     * @param channel         the {@link BaseChannel} that the sync manager belongs to.
     * @param tokenDataSource the token data source
     */
    public PollChangeLogsSync(
            final SendbirdContext context,
            final ChannelManager channelManager,
            final BaseChannel channel,
            final TokenDataSource tokenDataSource
    ) {
        super(context, channelManager, null);
        this.channel = channel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        String simpleName = getClass().getSimpleName();
        return simpleName != null ? simpleName : "";
    }

    /**
     * Loads all poll changelogs. manipulates parameters from timestamp to token.
     *
     */
    @Override
    public synchronized void run(final RunLoopHandler<PollChangeLogsResult> handler) throws SendbirdException {
        // Reset so that retries from an earlier run do not carry over.
        retryCount = 0;
        Logger.dev(">> PollChangeLogsSync::run()");
        // A null timestamp counts as -1, while a timestamp of 0 passes. So no token with timestamp
        // 0 still runs, and no token with a null timestamp ends at once as DONE without throwing.
        if ((this.tokenDataSource.getToken() == null || this.tokenDataSource.getToken().isEmpty()) && (this.tokenDataSource.getDefaultTimestamp() == null ? -1 : this.tokenDataSource.getDefaultTimestamp()) < 0) {
            Logger.dev("token: " + "(" + this.tokenDataSource.getToken() + ")" + " and defaultTimestamp :" + "(" + this.tokenDataSource.getDefaultTimestamp() + ").");
            changeLifecycle(SyncLifeCycle.DONE);
            return;
        }
        changeLifecycle(SyncLifeCycle.RUNNING);

        boolean hasMore = true;
        // Left holds a token and Right holds a timestamp; null returns before any request is made.
        Either<String, Long> tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
        if (tokenOrTs == null) {
            return;
        }

        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: " + retryCount);
                // Only the first pass or a retry can carry a timestamp, because successful pages
                // switch to a token; a negative value aborts the run.
                if (tokenOrTs instanceof Either.Right && ((Number) ((Either.Right) tokenOrTs).getValue()).longValue() < 0L) {
                    SendbirdException e = new SendbirdInvalidArgumentsException("ts should not be a negative value.", null);
                    Logger.w(e.getMessage());
                    throw e;
                }

                PollChangeLogsResult pollChangeLogsResult;
                try {
                    pollChangeLogsResult = getPollChangeLogsBlocking(this.channel, tokenOrTs);

                    // The raw cast stores the server's String token in the Either<String, Long>
                    // cursor for the next request.
                    tokenOrTs = (Either) new Either.Left<>(pollChangeLogsResult.getToken());
                    // An empty token gives no cursor to continue from, so paging stops regardless
                    // of the reported hasMore.
                    if (pollChangeLogsResult.getToken().length() == 0) {
                        Logger.dev("token is [" + pollChangeLogsResult.getToken() + "]. turning off hasMore (actual " + pollChangeLogsResult.getHasMore() + ").");
                        hasMore = false;
                    } else {
                        hasMore = pollChangeLogsResult.getHasMore();
                    }
                } catch (Exception apiError) {
                    Logger.dev("channel changelog api error: " + apiError);

                    SendbirdException e = apiError instanceof SendbirdException ? (SendbirdException) apiError : null;
                    // 400111: invalid token, so retry with a fresh token or timestamp
                    if (e != null && e.getCode() == 400111) {
                        this.tokenDataSource.invalidateToken();
                        tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                        if (tokenOrTs == null) {
                            throw e;
                        }
                        // Pre-increment: retries happen at counts 1 and 2, and the third 400111
                        // error reaches 3 and rethrows.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw e;
                        }
                        continue;
                    }
                    // Other failures are rethrown wrapped with code 0, even when they are already
                    // SendbirdExceptions.
                    throw new SendbirdException(apiError, 0);
                }

                // Called only after the polls from this page have been written to the cache.
                if (handler != null) {
                    handler.onNext(pollChangeLogsResult);
                }
            }
        } finally {
            // A true hasMore means an early exit, by shouldContinueLoading or an exception, which
            // gives DISPOSED; finished paging gives DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED);
            } else {
                changeLifecycle(SyncLifeCycle.DONE);
            }
        }
        Logger.dev("retryCount: " + retryCount);
    }

    /**
     * Get PollChangeLogsResult and applies the updated polls to the cache.
     *
     * @param channel          the channel to fetch poll changelogs for
     * @param tokenOrTimestamp the changelog token or the starting timestamp
     * @throws Exception if the request fails
     */
    private PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel channel, Either<String, Long> tokenOrTimestamp) throws Exception {
        // The request is built from the channel's open-channel flag, its URL and the current
        // cursor.
        PollChangeLogsRequest request = new PollChangeLogsRequest(channel.isOpenChannel(), channel.getUrl(), tokenOrTimestamp);
        Response<JsonObject> change = requestOrThrow(request);

        if (change instanceof Response.Success) {
            JsonObject result = ((Response.Success<JsonObject>) change).getValue();

            // parse
            PollChangeLogsResult pollChangeLogsResult = new PollChangeLogsResult(getContext(), result);

            // cache
            getChannelManager().getChannelCacheManager$sendbird_release().updateMessagesWithPolls(channel.getUrl(), pollChangeLogsResult.getUpdatedPolls());

            // The result is returned only after the cache update, so handler.onNext in run sees
            // polls that are already applied.
            return pollChangeLogsResult;
        } else if (change instanceof Response.Failure) {
            // The failure's exception goes back to run, where code 400111 triggers a retry.
            throw ((Response.Failure) change).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String toString() {
        return "PollChangeLogsSync(channel=" + this.channel.getUrl() + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }
}
