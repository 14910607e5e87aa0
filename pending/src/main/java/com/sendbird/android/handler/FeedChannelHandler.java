package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import runtime.ParamChecks;

/**
 * The event handler for Feed channels.
 */
public abstract class FeedChannelHandler extends BaseChannelHandler {
    public FeedChannelHandler() {
        // The base handler is built with null.
        super(null);
    }

    /**
     * Occurs when the read status of a `Feed` channel is updated.
     *
     * @param channel      The `Feed` channel where the read status is updated.
     */
    public void onReadStatusUpdated(final FeedChannel channel) {
        // Does nothing by default beyond the null check. Override it to react.
        ParamChecks.checkParameter(channel, "channel");
    }

    /**
     * Occurs when users are banned from a channel.
     *
     * @param channel          The `FeedChannel` instance where you are banned users.
     * @param restrictedUser The information of banned user.
     */
    @Override
    public void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser){
        // This and the overrides below only reject null arguments and do nothing else, so feed
        // handlers ignore these events unless a subclass overrides them.
        ParamChecks.checkParameter(channel, "channel");
        // Banned users arrive as RestrictedUser.
        ParamChecks.checkParameter(restrictedUser, "restrictedUser");
    }

    /**
     * Occurs when users are unbanned from the channel.
     *
     * @param channel The `FeedChannel` instance where you unbanned users.
     * @param user    The information of unbanned user.
     */
    @Override
    public void onUserUnbanned(BaseChannel channel, User user){
        // Unbanned users arrive as a plain User.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(user, "user");
    }

    /**
     * Occurs when users are muted from the channel.
     *
     * @param channel          The `FeedChannel` instance where you muted users.
     * @param restrictedUser The information of muted user.
     */
    @Override
    public void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser){
        // Muted users arrive as RestrictedUser.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(restrictedUser, "restrictedUser");
    }

    /**
     * Occurs when users are unmuted from the channel.
     *
     * @param channel The `FeedChannel` instance where you unmuted users.
     * @param user    The information of unmuted user.
     */
    @Override
    public void onUserUnmuted(BaseChannel channel, User user){
        // Unmuted users arrive as a plain User.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(user, "user");
    }

    /**
     * Occurs when the operator status is updated.
     *
     * @param channel The `FeedChannel` instance that contains operator information.
     */
    @Override
    public void onOperatorUpdated(BaseChannel channel){
        // A no-op apart from the null check.
        ParamChecks.checkParameter(channel, "channel");
    }

    /**
     * Called when a reaction of a message is updated.
     *
     * @param channel    The channel where was updated.
     * @param reactionEvent The information about updated reaction
     */
    @Override
    public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
        // A no-op apart from the null check.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Called when the thread info of a parent message is updated.
     *
     * @param channel         The channel where was updated.
     * @param threadInfoUpdateEvent The information of updated thread info
     */
    @Override
    public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        // A no-op apart from the null check.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    /**
     * Occurs when channel is frozen.
     *
     * @param channel The updated `FeedChannel` instance which contains the frozen information.
     */
    @Override
    public void onChannelFrozen(BaseChannel channel){
        // A no-op apart from the null check.
        ParamChecks.checkParameter(channel, "channel");
    }

    /**
     * Occurs when channel is unfrozen.
     *
     * @param channel The updated `FeedChannel` instance which contains the unfrozen information.
     */
    @Override
    public void onChannelUnfrozen(BaseChannel channel){
        // A no-op apart from the null check.
        ParamChecks.checkParameter(channel, "channel");
    }

    /**
     * A callback method to be invoked after the metadata of a channel is created.
     *
     * @param channel       A channel that contains the metadata that was created.
     * @param metaDataMap The metadata that was created, in `Map` format.
     */
    @Override
    public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
        // The map holds only the created entries. This is a no-op apart from the null checks.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(metaDataMap, "metaDataMap");
    }

    /**
     * A callback method to be invoked after the metadata of a channel is updated.
     *
     * @param channel       A channel that contains the metadata that was updated.
     * @param metaDataMap The metadata that was updated, in `Map` format.
     */
    @Override
    public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
        // The map holds only the updated entries. This is a no-op apart from the null checks.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(metaDataMap, "metaDataMap");
    }

    /**
     * A callback method to be invoked after the metadata of a channel is deleted.
     *
     * @param channel    A channel that contains the metadata keys that were deleted.
     * @param keys The keys of the metadata that were deleted, in `List` format.
     */
    @Override
    public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {
        // Only the deleted keys are passed, not their values.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(keys, "keys");
    }

    /**
     * A callback method to be invoked after the metacounters of a channel is created.
     *
     * @param channel          A channel that contains the metacounters that were created.
     * @param metaCounterMap The metacounters that were created, in `Map` format.
     */
    @Override
    public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        // Counter values are Integers. This is a no-op apart from the null checks.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(metaCounterMap, "metaCounterMap");
    }

    /**
     * A callback method to be invoked after the metacounters of a channel is updated.
     *
     * @param channel          A channel that contains the metacounters that were updated.
     * @param metaCounterMap The metacounters that were updated, in `Map` format.
     */
    @Override
    public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        // Counter values are Integers. This is a no-op apart from the null checks.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(metaCounterMap, "metaCounterMap");
    }

    /**
     * A callback method to be invoked after the metacounters of a channel are deleted.
     *
     * @param channel        A channel that contains the deleted metacounters.
     * @param keys The keys of the metacounters that were deleted, in `List` format.
     */
    @Override
    public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) {
        // Only the deleted keys are passed, not their values.
        ParamChecks.checkParameter(channel, "channel");
        ParamChecks.checkParameter(keys, "keys");
    }

}
