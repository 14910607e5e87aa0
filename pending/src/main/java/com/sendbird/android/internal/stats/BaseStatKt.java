/*
 * Turns stored stat JSON strings, or an already-decoded key/value map, back into typed stat
 * objects. Each path resolves a StatType from the "type" field or argument, then picks the
 * matching class. toDefaultStat covers the per-event types, toDailyRecordStat covers only the
 * local-cache daily record, and toBaseStat builds only notification stats from a map. Unparseable
 * JSON, an unrecognized type and Gson failures all yield null rather than an exception reaching
 * the caller.
 */
package com.sendbird.android.internal.stats;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import o.Checks;

public final class BaseStatKt {
   /**
    * Parses the text twice: once into a JsonObject only to read "type", then again with Gson into
    * the concrete class that type selects.
    */
   public static final DefaultStat toDefaultStat(String json) {
      Checks.checkNotNullParameter(json, "<this>");
      JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(json);
      DefaultStat stat = null;
      // Input that is not a JSON object stops here with null, before any type lookup.
      if (jsonObject == null) {
         return null;
      } else {
         StatType type = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
         // A missing "type" or one StatType does not recognize gives null.
         if (type == null) {
            return null;
         } else {
            // Gson errors are logged and swallowed, so the method returns whatever stat holds at
            // that point, which is null when deserialization threw.
            try {
               switch(type) {
               case WS_CONNECT:
                  stat = (DefaultStat)GsonHolder.INSTANCE.getGson().fromJson(json, WebSocketConnectionStat.class);
                  break;
               case API_RESULT:
                  stat = (DefaultStat)GsonHolder.INSTANCE.getGson().fromJson(json, ApiResultStat.class);
                  break;
               case NOTIFICATION_STATS:
                  stat = (DefaultStat)GsonHolder.INSTANCE.getGson().fromJson(json, NotificationStat.class);
                  break;
               case FEATURE_LOCAL_CACHE_EVENT:
                  stat = (DefaultStat)GsonHolder.INSTANCE.getGson().fromJson(json, LocalCacheEventStat.class);
                  break;
               // FEATURE_LOCAL_CACHE is left null here; that type is deserialized only by
               // toDailyRecordStat.
               case FEATURE_LOCAL_CACHE:
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
               }
            } catch (Exception e) {
               Logger.d((Throwable)e);
            }

            return stat;
         }
      }
   }

   /**
    * Mirror of toDefaultStat for the single daily-record type: only FEATURE_LOCAL_CACHE yields a
    * LocalCacheStat, while every other recognized type gives null, as do unparseable JSON and an
    * unrecognized type.
    */
   public static final DailyRecordStat toDailyRecordStat(String json) {
      Checks.checkNotNullParameter(json, "<this>");
      JsonObject jsonObject = JsonObjectExtensionsKt.parseAsJsonObject(json);
      DailyRecordStat stat = null;
      if (jsonObject == null) {
         return null;
      } else {
         StatType type = StatType.Companion.from$sendbird_release(JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type"));
         if (type == null) {
            return null;
         } else {
            try {
               LocalCacheStat localCacheStat;
               switch(type) {
               case WS_CONNECT:
               case API_RESULT:
               case NOTIFICATION_STATS:
               case FEATURE_LOCAL_CACHE_EVENT:
                  localCacheStat = null;
                  break;
               case FEATURE_LOCAL_CACHE:
                  localCacheStat = GsonHolder.INSTANCE.getGson().fromJson(json, LocalCacheStat.class);
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
               }

               // The cast is applied to a possibly null reference, so non-local-cache types pass
               // through as null without error.
               stat = (DailyRecordStat)localCacheStat;
            } catch (Exception e) {
               Logger.d((Throwable)e);
            }

            return stat;
         }
      }
   }

   /**
    * Types whose isExternal() is false return null immediately. Among external types only
    * NOTIFICATION_STATS is converted, and every other case gives null.
    */
   public static final BaseStat toBaseStat(Map<String, ? extends Object> map, StatType type) {
      Checks.checkNotNullParameter(map, "<this>");
      Checks.checkNotNullParameter(type, "type");
      BaseStat stat;
      if (!type.isExternal()) {
         stat = (BaseStat)null;
         return stat;
      } else {
         switch(type) {
         case WS_CONNECT:
         case API_RESULT:
         case FEATURE_LOCAL_CACHE_EVENT:
         case FEATURE_LOCAL_CACHE:
            stat = (BaseStat)null;
            break;
         case NOTIFICATION_STATS:
            stat = (BaseStat)toNotificationStat(map);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return stat;
      }
   }

   // Returns null unless every field is present with the expected type.
   private static final NotificationStat toNotificationStat(Map<String, ? extends Object> map) {
      Object value = map.get("action");
      String action;
      if (value instanceof String) {
         action = (String)value;
      } else {
         action = null;
      }

      if (action == null) {
         return null;
      } else {
         value = map.get("template_key");
         String templateKey;
         if (value instanceof String) {
            templateKey = (String)value;
         } else {
            templateKey = null;
         }

         if (templateKey == null) {
            return null;
         } else {
            value = map.get("channel_url");
            String channelUrl;
            if (value instanceof String) {
               channelUrl = (String)value;
            } else {
               channelUrl = null;
            }

            if (channelUrl == null) {
               return null;
            } else {
               // tags only needs to be some List; the types of its elements are not checked.
               value = map.get("tags");
               List tags;
               if (value instanceof List) {
                  tags = (List)value;
               } else {
                  tags = null;
               }

               if (tags == null) {
                  return null;
               } else {
                  // message_id and message_ts must already be boxed Long values; an Integer or
                  // Double fails the instanceof check, and the whole conversion returns null.
                  value = map.get("message_id");
                  Long messageIdValue;
                  if (value instanceof Long) {
                     messageIdValue = (Long)value;
                  } else {
                     messageIdValue = null;
                  }

                  if (messageIdValue == null) {
                     return null;
                  } else {
                     long messageId = messageIdValue;
                     value = map.get("source");
                     String source;
                     if (value instanceof String) {
                        source = (String)value;
                     } else {
                        source = null;
                     }

                     if (source == null) {
                        return null;
                     } else {
                        value = map.get("message_ts");
                        Long messageTsValue;
                        if (value instanceof Long) {
                           messageTsValue = (Long)value;
                        } else {
                           messageTsValue = null;
                        }

                        if (messageTsValue == null) {
                           return null;
                        } else {
                           long messageTs = messageTsValue;
                           // Fields are checked in the order action, template_key, channel_url,
                           // tags, message_id, source, message_ts, and the first absent or
                           // mistyped one ends the chain.
                           return new NotificationStat(action, templateKey, channelUrl, tags, messageId, source, messageTs, (String)null, 128, null);
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
