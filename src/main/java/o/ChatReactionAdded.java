/*
 * Builds a chat-reaction analytics event from six property wrappers and exposes it as a
 * string-keyed map with value-based equality. messageId and reactionId are required, while the
 * other four may be null: toMap skips them and hashCode counts them as 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class ChatReactionAdded implements AnalyticsEvent {

	private final ChannelUrlProperty channel;

	private final MessageIdProperty messageId;

	private final ReactionCountProperty reactionCount;

	private final ReactionIdProperty reactionId;

	private final SenderIdProperty sender;

	private final SourceProperty source;


	public ChatReactionAdded(ChannelUrlProperty _channelUrl, MessageIdProperty _messageId, ReactionCountProperty _reactionCount, ReactionIdProperty _reactionId, SenderIdProperty _senderId, SourceProperty _source) {
		// Only these two are checked because toMap() and hashCode() dereference them without
		// a null check.
		Intrinsics.checkNotNullParameter(_messageId, "_messageId");
		Intrinsics.checkNotNullParameter(_reactionId, "_reactionId");
		this.channel = _channelUrl;
		this.messageId = _messageId;
		this.reactionCount = _reactionCount;
		this.reactionId = _reactionId;
		this.sender = _senderId;
		this.source = _source;
	}

	@Override
	public Map<String, Object> toMap() {
		// A new HashMap is built on each call, and optional keys appear only when set; for
		// example, with only the required fields the map holds eventName, messageId and
		// reactionId.
		Map<String, Object> object = new HashMap<>();
		object.put("eventName", "ChatReactionAdded");
		if (channel != null) {
			object.put("channelUrl", channel.value());
		}
		object.put("messageId", messageId.value());
		if (reactionCount != null) {
			object.put("reactionCount", reactionCount.value());
		}
		object.put("reactionId", reactionId.value());
		if (sender != null) {
			object.put("senderId", sender.value());
		}
		if (source != null) {
			object.put("source", source.value());
		}
		return object;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ChatReactionAdded))
			return false;
		ChatReactionAdded other = (ChatReactionAdded) obj;
		// Properties are compared in declaration order via ObjectChecks.areEqual, and the first
		// mismatch returns false.
		if (!ObjectChecks.areEqual(channel, other.channel)) {
			return false;
		}
		if (!ObjectChecks.areEqual(messageId, other.messageId)) {
			return false;
		}
		if (!ObjectChecks.areEqual(reactionCount, other.reactionCount)) {
			return false;
		}
		if (!ObjectChecks.areEqual(reactionId, other.reactionId)) {
			return false;
		}
		if (!ObjectChecks.areEqual(sender, other.sender)) {
			return false;
		}
		if (!ObjectChecks.areEqual(source, other.source)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines fields in declaration order with multiplier 31, and each null optional
		// contributes 0, so events that equals() accepts hash alike when the property types keep
		// equals and hashCode consistent.
		int result = (channel == null) ? 0 : channel.hashCode();
		result = result * 31 + messageId.hashCode();
		result = result * 31 + ((reactionCount == null) ? 0 : reactionCount.hashCode());
		result = result * 31 + reactionId.hashCode();
		result = result * 31 + ((sender == null) ? 0 : sender.hashCode());
		result = result * 31 + ((source == null) ? 0 : source.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Labels use the constructor parameter names, not the map keys, and null properties print
		// as null.
		return "ChatReactionAdded(" + "_channelUrl=" + channel + ", " + "_messageId=" + messageId + ", " + "_reactionCount=" + reactionCount + ", " + "_reactionId=" + reactionId + ", " + "_senderId=" + sender + ", " + "_source=" + source + ')';
	}
}
