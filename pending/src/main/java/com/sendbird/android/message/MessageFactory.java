/*
 * Turns server JSON, received socket commands, creation params and existing messages into concrete
 * BaseMessage instances. Raw JSON enters through the channel-URL overload, which stamps channel
 * fields onto the object and reads its type string. Received commands enter through the Command
 * overload, which uses the command type's name instead. Both paths converge on the string
 * overload, which resolves a MessageType and dispatches in the private switch. A type that cannot
 * be resolved is logged at dev level and yields null instead of throwing. The pending, copied and
 * scheduled helpers skip parsing and call the matching constructor directly.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.Checks;
import support.ConstructorMarker;

public final class MessageFactory {
    /**
     * This shared instance holds all factory logic, and the static method below only forwards to
     * it.
     */
    public static final MessageFactory.Companion Companion = new MessageFactory.Companion((ConstructorMarker) null);

    @Nullable
    public static final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext context,
                                                                   @NotNull ChannelManager channelManager, @NotNull JsonObject obj, @NotNull String channelUrl, @Nullable ChannelType channelType) {
        return Companion.createMessage$sendbird_release(context, channelManager, obj, channelUrl, channelType);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This method writes channel_url and channel_type into the caller's obj, so the passed
         * object is changed even when null is returned. For example, with channelUrl "c1" and a
         * null channelType, obj gains channel_url "c1" and channel_type set to the group value
         * before the type is read.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull JsonObject obj, @NotNull String channelUrl, @Nullable ChannelType channelType) {
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(obj, "obj");
            Checks.checkNotNullParameter(channelUrl, "channelUrl");
            obj.addProperty("channel_url", channelUrl);
            // Fall back to the group channel type when none is given
            String channelTypeValue = channelType != null ? channelType.getValue() : null;
            if (channelTypeValue == null) {
                channelTypeValue = ChannelType.GROUP.getValue();
            }

            obj.addProperty("channel_type", channelTypeValue);
            // The message kind comes from the payload's own type field. When the lookup yields
            // null, the whole payload is logged and null is returned.
            String jsonString = JsonObjectExtensionsKt.getStringOrNull(obj, "type");

            if (jsonString == null) {
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append("createMessage() with unknown message type : ");
                stringBuilder.append(obj);
                Logger.dev(stringBuilder.toString(), new Object[0]);

                return null;
            } else {
                return this.createMessage$sendbird_release(context, channelManager, jsonString, obj);
            }
        }

        /**
         * Any Command is accepted, but only a ReceiveSBCommand can produce a message. Every other
         * command returns null without logging.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull Command sBCommand) {
            Checks.checkNotNullParameter(sendbirdContext, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            if (!(sBCommand instanceof ReceiveSBCommand)) {
                return null;
            } else {
                ReceiveSBCommand sbCommand = (ReceiveSBCommand)sBCommand;
                // The command type's enum name is used as the message type string, so it goes
                // through the same MessageType lookup as a JSON payload's type field.
                BaseMessage message = this.createMessage$sendbird_release(sendbirdContext, channelManager
                        , sbCommand.getCommandType().name(), sbCommand.getJson$sendbird_release());

                // Only this path forces SUCCEEDED. Messages built from the JSON overload keep
                // whatever status their constructor sets.
                if (message != null) {
                    message.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
                }

                return message;
            }
        }

        /**
         * Resolves messageType through MessageType.Companion.from. A string that resolves to null
         * is logged as a discarded command and yields null.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release( @NotNull SendbirdContext context
                , @NotNull ChannelManager channelManager
                , @NotNull String messageType
                , @NotNull JsonObject payload) {

            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(messageType, "messageType");
            Checks.checkNotNullParameter(payload, "payload");

            MessageType type = MessageType.Companion.from(messageType);
            BaseMessage message;

            if (type == null) {
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append("Discard a command: ");
                stringBuilder.append(messageType);

                Logger.dev(stringBuilder.toString(), new Object[0]);
                message = null;
            } else {
                message = createMessage(context, channelManager, type, payload);
            }

            return message;
        }

        /**
         * Maps each resolved type to its class. Any MessageType other than the three handled here
         * reaches the default branch and throws NoWhenBranchMatchedException to the caller of the
         * string overload.
         */
        private BaseMessage createMessage(@NotNull SendbirdContext context,
                                                        @NotNull ChannelManager channelManager,
                                                        @NotNull MessageType type,
                                                        @NotNull JsonObject json)
        {
            switch (type) {
                case USER_MESSAGE: {
                    return (BaseMessage)(new UserMessage(context, channelManager, json));
                }
                case FILE_MESSAGE: {
                    JsonArray jsonArray = JsonObjectExtensionsKt.getJsonArrayOrNull(json, "files");
                    boolean isMultipleFilesMessage = JsonObjectExtensionsKt.getBooleanOrDefault
                            (json, "is_multiple_files_message", false);
                    // Because && binds tighter than ||, this reads as "files array present with at
                    // least two entries, or flag set". Two files give a MultipleFilesMessage. One
                    // file with is_multiple_files_message true also gives a MultipleFilesMessage.
                    // One file, or no files array, with the flag absent gives a FileMessage.
                    if (jsonArray != null && jsonArray.size() >= 2 || isMultipleFilesMessage) {
                        return (BaseMessage)(new MultipleFilesMessage(context, channelManager, json));
                    }

                    return (BaseMessage)(new FileMessage(context, channelManager, json));
                }

                case ADMIN_MESSAGE: {
                    return (BaseMessage)(new AdminMessage(context, channelManager, json));
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Builds a UserMessage straight from the creation params and target channel, with no JSON
         * step. The file and multiple-files overloads below follow the same shape for their own
         * params types.
         */
        @NotNull
        public final UserMessage createPendingMessage$sendbird_release(@NotNull UserMessageCreateParams params, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel channel) {
            Checks.checkNotNullParameter(params, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(channel, "channel");
            return new UserMessage(context, channelManager, channel, params);
        }

        @NotNull
        public final FileMessage createPendingMessage$sendbird_release(@NotNull FileMessageCreateParams params, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel channel) {
            Checks.checkNotNullParameter(params, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(channel, "channel");
            return new FileMessage(context, channelManager, channel, params);
        }

        @NotNull
        public final MultipleFilesMessage createPendingMessage$sendbird_release(@NotNull MultipleFilesMessageCreateParams params, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel channel) {
            Checks.checkNotNullParameter(params, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(channel, "channel");
            return new MultipleFilesMessage(context, channelManager, channel, params);
        }

        /**
         * Builds a new UserMessage for targetChannel from an existing message. Which fields carry
         * over is decided by that constructor, and the two overloads below do the same for file
         * and multiple-files messages.
         */
        @NotNull
        public final UserMessage createCopiedPendingMessage$sendbird_release(@NotNull UserMessage message, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel targetChannel) {
            Checks.checkNotNullParameter(message, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(targetChannel, "targetChannel");
            return new UserMessage(context, channelManager, targetChannel, message);
        }

        @NotNull
        public final FileMessage createCopiedPendingMessage$sendbird_release(@NotNull FileMessage message, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel targetChannel) {
            Checks.checkNotNullParameter(message, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(targetChannel, "targetChannel");
            return new FileMessage(context, channelManager, targetChannel, message);
        }

        @NotNull
        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(@NotNull MultipleFilesMessage message, @NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull BaseChannel targetChannel) {
            Checks.checkNotNullParameter(message, "<this>");
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(targetChannel, "targetChannel");
            return new MultipleFilesMessage(context, channelManager, targetChannel, message);
        }

        /**
         * Only scheduled user and file params are handled. Any other
         * ScheduledBaseMessageCreateParams subtype throws NoWhenBranchMatchedException. The group
         * channel is passed to the constructors as a BaseChannel.
         */
        @NotNull
        public final BaseMessage createScheduledMessage(@NotNull SendbirdContext context, @NotNull ChannelManager channelManager, @NotNull GroupChannel channel, @NotNull ScheduledBaseMessageCreateParams params) {
            Checks.checkNotNullParameter(context, "context");
            Checks.checkNotNullParameter(channelManager, "channelManager");
            Checks.checkNotNullParameter(channel, "channel");
            Checks.checkNotNullParameter(params, "params");
            if (params instanceof ScheduledUserMessageCreateParams) {
                return new UserMessage(context, channelManager, (BaseChannel) channel, (ScheduledUserMessageCreateParams) params);
            } else if (params instanceof ScheduledFileMessageCreateParams) {
                return new FileMessage(context, channelManager, (BaseChannel) channel, (ScheduledFileMessageCreateParams) params);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * The marker argument is ignored. This constructor exists to create the shared Companion
         * field above.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
