/*
 * Analytics event that turns four required wrapped values into a map named
 * "RestrictUnfollowConfirmation". The constructor rejects null for each value, so toMap and
 * hashCode read every field without checks. equals, hashCode and toString cover all four fields,
 * so events built from equal values are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RestrictUnfollowEvent implements AnalyticsEvent {

   private final ConnectionStatusValue connectionStatus;

   private final InteractionValue interaction;

   private final OtherUserIdValue otherUserId;

   private final SourceValue source;


   public RestrictUnfollowEvent(ConnectionStatusValue _connectionStatus, InteractionValue _interaction, OtherUserIdValue _other_user_id, SourceValue _source) {
      // Each check throws NullPointerException naming the parameter that was null.
      Intrinsics.checkNotNull(_connectionStatus, "_connectionStatus");
      Intrinsics.checkNotNull(_interaction, "_interaction");
      Intrinsics.checkNotNull(_other_user_id, "_other_user_id");
      Intrinsics.checkNotNull(_source, "_source");
      connectionStatus = _connectionStatus;
      interaction = _interaction;
      otherUserId = _other_user_id;
      source = _source;
   }

   @Override
   public Map<String, Object> toMap() {
      // A fresh map per call, always holding exactly five entries.
      Map map = (Map)(new HashMap());
      map.put("eventName", "RestrictUnfollowConfirmation");
      map.put("connectionStatus", connectionStatus.getValue());
      map.put("interaction", interaction.getValue());
      // This key is snake_case while the others are camelCase; consumers must match these exact
      // strings.
      map.put("other_user_id", otherUserId.getValue());
      map.put("source", source.getValue());
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RestrictUnfollowEvent)) {
         return false;
      } else {
         RestrictUnfollowEvent event = (RestrictUnfollowEvent)other;
         // Compares fields in declaration order and stops at the first that differs.
         if (!Intrinsics.areEqual(connectionStatus, event.connectionStatus)) {
            return false;
         } else if (!Intrinsics.areEqual(interaction, event.interaction)) {
            return false;
         } else if (!Intrinsics.areEqual(otherUserId, event.otherUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(source, event.source)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // With field hashes a, b, c, d this is a × 29791 + b × 961 + c × 31 + d, wrapping on int
      // overflow.
      return ((connectionStatus.hashCode() * 31 + interaction.hashCode()) * 31 + otherUserId.hashCode()) * 31 + source.hashCode();
   }

   @Override
   public String toString() {
      // The label is the event name, not the class name.
      StringBuilder builder = new StringBuilder("RestrictUnfollowConfirmation(_connectionStatus=");
      builder.append(connectionStatus);
      builder.append(", _interaction=");
      builder.append(interaction);
      builder.append(", _other_user_id=");
      builder.append(otherUserId);
      builder.append(", _source=");
      builder.append(source);
      builder.append(')');
      return builder.toString();
   }
}
