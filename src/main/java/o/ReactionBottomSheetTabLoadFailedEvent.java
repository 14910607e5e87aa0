/*
 * Analytics event that holds seven wrapped values and turns them into a property map named
 * "ReactionBottomSheetTabLoadFailed". Only isDm is required; the constructor rejects null for it,
 * and the other six may be null. toProperties writes eventName and isDm every time and adds each
 * other key only when its value object is present. equals, hashCode and toString all cover the
 * seven fields, so two events built from equal values compare equal and hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import app.TrackedEvent;

public final class ReactionBottomSheetTabLoadFailedEvent implements TrackedEvent {

   private final ChannelUrlValue channelUrl;

   private final ErrorCodeValue errorCode;

   private final ErrorMessageValue errorMessage;

   private final IsDmValue isDm;

   private final MessageIdValue messageId;

   private final ReactionIdValue reactionId;

   private final SenderIdValue senderId;


   public ReactionBottomSheetTabLoadFailedEvent(ChannelUrlValue channelUrl, ErrorCodeValue errorCode, ErrorMessageValue errorMessage, IsDmValue _isDm, MessageIdValue messageId, ReactionIdValue reactionId, SenderIdValue senderId) {
      // Throws NullPointerException naming the parameter when isDm is null; the other six
      // parameters are accepted as null.
      Intrinsics.checkNotNull(_isDm, "_isDm");
      this.channelUrl = channelUrl;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.isDm = _isDm;
      this.messageId = messageId;
      this.reactionId = reactionId;
      this.senderId = senderId;
   }

   @Override
   public Map<String, Object> toProperties() {
      // A new HashMap on every call, so editing the returned map never touches another call's
      // result.
      Map map = (Map)(new HashMap());
      map.put("eventName", "ReactionBottomSheetTabLoadFailed");
      ChannelUrlValue channelUrlValue = channelUrl;
      // A null field leaves its key out instead of mapping it to null; an event with only isDm set
      // gives exactly two entries, eventName and isDm.
      if (channelUrlValue != null) {
         map.put("channelUrl", channelUrlValue.getValue());
      }

      ErrorCodeValue errorCodeValue = errorCode;
      if (errorCodeValue != null) {
         map.put("errorCode", errorCodeValue.getValue());
      }

      ErrorMessageValue errorMessageValue = errorMessage;
      if (errorMessageValue != null) {
         map.put("errorMessage", errorMessageValue.getValue());
      }

      // Written without a null check because the constructor guarantees isDm.
      map.put("isDm", isDm.getValue());
      MessageIdValue messageIdValue = messageId;
      if (messageIdValue != null) {
         map.put("messageId", messageIdValue.getValue());
      }

      ReactionIdValue reactionIdValue = reactionId;
      if (reactionIdValue != null) {
         map.put("reactionId", reactionIdValue.getValue());
      }

      SenderIdValue senderIdValue = senderId;
      if (senderIdValue != null) {
         map.put("senderId", senderIdValue.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in declaration order and the check stops at the first mismatch;
      // Intrinsics.areEqual treats two nulls as equal, so matching absent fields do not break
      // equality.
      if (this == other) {
         return true;
      } else if (!(other instanceof ReactionBottomSheetTabLoadFailedEvent)) {
         return false;
      } else {
         ReactionBottomSheetTabLoadFailedEvent event = (ReactionBottomSheetTabLoadFailedEvent)other;
         if (!Intrinsics.areEqual(channelUrl, event.channelUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(errorCode, event.errorCode)) {
            return false;
         } else if (!Intrinsics.areEqual(errorMessage, event.errorMessage)) {
            return false;
         } else if (!Intrinsics.areEqual(isDm, event.isDm)) {
            return false;
         } else if (!Intrinsics.areEqual(messageId, event.messageId)) {
            return false;
         } else if (!Intrinsics.areEqual(reactionId, event.reactionId)) {
            return false;
         } else if (!Intrinsics.areEqual(senderId, event.senderId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      ChannelUrlValue channelUrlValue = channelUrl;
      // Starting at 0 covers a null senderId without an else branch.
      int senderIdHash = 0;
      int channelUrlHash;
      if (channelUrlValue == null) {
         // A null field adds 0 to the hash.
         channelUrlHash = 0;
      } else {
         channelUrlHash = channelUrlValue.hashCode();
      }

      ErrorCodeValue errorCodeValue = errorCode;
      int errorCodeHash;
      if (errorCodeValue == null) {
         errorCodeHash = 0;
      } else {
         errorCodeHash = errorCodeValue.hashCode();
      }

      ErrorMessageValue errorMessageValue = errorMessage;
      int errorMessageHash;
      if (errorMessageValue == null) {
         errorMessageHash = 0;
      } else {
         errorMessageHash = errorMessageValue.hashCode();
      }

      int isDmHash = isDm.hashCode();
      MessageIdValue messageIdValue = messageId;
      int messageIdHash;
      if (messageIdValue == null) {
         messageIdHash = 0;
      } else {
         messageIdHash = messageIdValue.hashCode();
      }

      ReactionIdValue reactionIdValue = reactionId;
      int reactionIdHash;
      if (reactionIdValue == null) {
         reactionIdHash = 0;
      } else {
         reactionIdHash = reactionIdValue.hashCode();
      }

      SenderIdValue senderIdValue = senderId;
      if (senderIdValue != null) {
         senderIdHash = senderIdValue.hashCode();
      }

      // Fields are combined with factor 31 in declaration order, wrapping on int overflow; with
      // every nullable field null and isDm hashing to h, the result is h × 31³ = h × 29791.
      return (((((channelUrlHash * 31 + errorCodeHash) * 31 + errorMessageHash) * 31 + isDmHash) * 31 + messageIdHash) * 31 + reactionIdHash) * 31 + senderIdHash;
   }

   @Override
   public String toString() {
      // The label is the event name, not the class name; each field prints through its own
      // toString, and a null prints as "null".
      StringBuilder builder = new StringBuilder("ReactionBottomSheetTabLoadFailed(_channelUrl=");
      builder.append(channelUrl);
      builder.append(", _errorCode=");
      builder.append(errorCode);
      builder.append(", _errorMessage=");
      builder.append(errorMessage);
      builder.append(", _isDm=");
      builder.append(isDm);
      builder.append(", _messageId=");
      builder.append(messageId);
      builder.append(", _reactionId=");
      builder.append(reactionId);
      builder.append(", _senderId=");
      builder.append(senderId);
      builder.append(')');
      return builder.toString();
   }
}
