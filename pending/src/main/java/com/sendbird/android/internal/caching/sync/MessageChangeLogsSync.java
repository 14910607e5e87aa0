/*
 * Pages through a channel's message changelogs, starting from a token or timestamp supplied by a
 * TokenDataSource. Each page is written into the channel cache and then passed to the run-loop
 * handler. run drives the loop and sends each request through getMessageChangeLogsBlocking; the
 * token that comes back becomes the cursor for the next request. An invalid-token error (code
 * 400111) invalidates the source and restarts from a fresh cursor, with at most two retries.
 * checkValid rejects a source that has neither a token nor a positive default timestamp.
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
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.MessageChangeLogsParams;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

/**
 * A message change logs sync.
 *
 */
public final class MessageChangeLogsSync extends BaseSync<MessageChangeLogsResult> {

    /**
     * Channel whose changelogs are fetched and whose cached messages are updated or deleted.
     */
    private final BaseChannel channel;
    /**
     * Supplies the payload filter and reply type sent with every page request; it is only read.
     */
    private final MessageChangeLogsParams params;
    /**
     * Provides the first cursor, and is invalidated and read again after each 400111 error.
     */
    private final TokenDataSource tokenDataSource;
    /**
     * Counts 400111 retries over one run; a successful page does not reset it, so the third
     * invalid-token error anywhere in a run ends it.
     */
    private int retryCount;

    /**
     * Instantiates a new message change logs sync.
     *
     * @param context         the context
     * @param channelManager  the channel manager
     * @param channel         the channel
     * @param params          the params
     * @param tokenDataSource the token data source
     */
    public MessageChangeLogsSync(
            final SendbirdContext context,
            final ChannelManager channelManager,
            final BaseChannel channel,
            final MessageChangeLogsParams params,
            final TokenDataSource tokenDataSource
    ) {
        super(context, channelManager, null);
        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        String simpleName = getClass().getSimpleName();
        return simpleName != null ? simpleName : "";
    }

    @Override
    public synchronized void run(final RunLoopHandler<MessageChangeLogsResult> handler) throws SendbirdException{
        // Reset so that retries from an earlier run do not count against this one.
        retryCount = 0;
        Logger.dev(">> MessageChangeLogsSync::run() " + this);
        changeLifecycle(SyncLifeCycle.RUNNING);

        boolean hasMore = true;
        // Left holds a token and Right holds a timestamp; null means the source gave no cursor,
        // and run returns before any request.
        Either<String, Long> tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
        if (tokenOrTs == null) {
            return;
        }

        try {
            // Ends when paging is finished or when shouldContinueLoading returns false.
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: " + retryCount);
                // A timestamp cursor only appears on the first pass or after a retry, because each
                // successful page switches the cursor to a token; a negative timestamp aborts the
                // run.
                if (tokenOrTs instanceof Either.Right && ((Number) ((Either.Right) tokenOrTs).getValue()).longValue() < 0L) {
                    SendbirdException e = new SendbirdInvalidArgumentsException("ts should not be a negative value.", null);
                    Logger.w(e.getMessage());
                    throw e;
                }

                MessageChangeLogsResult result;
                try {
                    result = getMessageChangeLogsBlocking(this.channel, tokenOrTs, params.getMessagePayloadFilter(), this.params.getReplyType());

                    // The raw cast lets a String token sit in the Either<String, Long> cursor, so
                    // the server's token drives every later request.
                    tokenOrTs = (Either) new Either.Left<>(result.getToken());
                    // An empty token leaves nothing to continue from, so paging stops even when
                    // the server reports hasMore as true.
                    if (result.getToken().length() == 0) {
                        Logger.dev("token is [" + result.getToken() + "]. turning off hasMore (actual " + result.getHasMore() + ").");
                        hasMore = false;
                    } else {
                        hasMore = result.getHasMore();
                    }
                } catch (Exception apiError) {
                    Logger.dev("message changelog api error: " + apiError);

                    SendbirdException e = apiError instanceof SendbirdException ? (SendbirdException) apiError : null;
                    // 400111: invalid token, so retry with a fresh token or timestamp
                    if (e != null && e.getCode() == 400111) {
                        this.tokenDataSource.invalidateToken();
                        tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                        if (tokenOrTs == null) {
                            throw e;
                        }
                        // Pre-increment: the first and second 400111 errors retry with the count
                        // at 1 and then 2; the third raises it to 3 and rethrows the error.
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw e;
                        }
                        continue;
                    }
                    // Any other failure, including a SendbirdException with another code, is
                    // rethrown wrapped with code 0.
                    throw new SendbirdException(apiError, 0);
                }

                // The page reaches the handler only after getMessageChangeLogsBlocking has applied
                // it to the cache.
                if (handler != null) {
                    handler.onNext(result);
                }
            }
        } finally {
            // If hasMore is still true, the loop was cut short by shouldContinueLoading or by an
            // exception, so the state becomes DISPOSED; finished paging gives DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED);
            } else {
                changeLifecycle(SyncLifeCycle.DONE);
            }
        }
        Logger.dev("retryCount: " + retryCount);
    }

    /**
     * Get message changelogs and applies them to the cache.
     *
     * @param channel              the channel to fetch changelogs for
     * @param tokenOrTimestamp     the changelog token or the starting timestamp
     * @param messagePayloadFilter the payload filter of the messages
     * @param replyType            the reply type of the messages
     * @throws Exception if the request fails
     */
    private MessageChangeLogsResult getMessageChangeLogsBlocking(BaseChannel channel, Either<String, Long> tokenOrTimestamp, MessagePayloadFilter messagePayloadFilter, ReplyType replyType) throws Exception {
        // The request carries the channel's open-channel flag, its URL, the cursor and the
        // BACK_SYNC client type; the Response is unpacked below.
        Response<JsonObject> change  = requestOrThrow(new MessageChangeLogRequest(channel.isOpenChannel(), channel.getUrl(), tokenOrTimestamp, messagePayloadFilter, replyType, OkHttpType.BACK_SYNC));

        if (change instanceof Response.Success) {
            JsonObject responseJson = ((Response.Success<JsonObject>) change).getValue();

            MessageChangeLogsResult result = MessageChangeLogsResult.Companion.newInstance(getContext(), getChannelManager(), channel, responseJson);

            // Updated messages are upserted for every channel, but deleted IDs are removed only
            // when the channel supports message caching.
            getChannelManager().getChannelCacheManager$sendbird_release().upsertMessagesAndNotify(channel, result.getUpdatedMessages());
            if (channel.isMessageCacheSupported$sendbird_release()) {
                getChannelManager().getChannelCacheManager$sendbird_release().deleteMessagesByIds(channel.getUrl(), result.getDeletedMessageIds());
            }

            return result;
        } else if (change instanceof Response.Failure) {
            // The failure's exception goes back to run, which retries it if its code is 400111.
            throw ((Response.Failure) change).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    protected void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> MessageChangeLogsSync::checkValid()");
        // A null timestamp counts as -1. Example: token "" with default timestamp 0 fails, because
        // the timestamp must be above zero.
        if ((this.tokenDataSource.getToken() == null ||
                this.tokenDataSource.getToken().isEmpty()) &&
                        ((this.tokenDataSource.getDefaultTimestamp() == null ? -1 : this.tokenDataSource.getDefaultTimestamp()) <= 0)) {
            Logger.dev("token is null or empty (" + this.tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + this.tokenDataSource.getDefaultTimestamp() + ").");
            // Uses the same 400111 code that run treats as an invalid token.
            throw new SendbirdException("Invalid token and ts", 400111);
        }
    }

    @Override
    public String toString() {
        return "MessageChangeLogsSync(channel=" + this.channel.getUrl() + ", params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }
}
