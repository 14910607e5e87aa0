/*
 * Converts Contact records into React Native bridge maps and arrays with fixed string keys.
 * toWritableArray maps each contact through toWritableMap and then pushes the results in list
 * order. Nullable strings become empty strings and a null loyalty level becomes 0, so JavaScript
 * receives defined values for these keys.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.app.dream11.social.contactsync.db.Contact;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContactsMapper {
  public static final WritableNativeArray toWritableArray(List<Contact> contacts) {
    // A null list fails immediately with a Kotlin null-parameter exception, before any map is
    // built.
    Intrinsics.checkNotNullParameter(contacts, "<this>");
    Iterable<Contact> items = contacts;
    // Presizes the list to the collection size; the fallback of 10 only applies to iterables that
    // are not collections.
    Collection<WritableNativeMap> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    for (Contact it : items) {
      mapped.add(ContactsMapper.toWritableMap(it));
    }
    WritableNativeArray writableNativeArray = new WritableNativeArray();
    // The intermediate list keeps input order, so the array index matches the contact's position
    // in the list.
    for (WritableNativeMap map : mapped) {
      writableNativeArray.pushMap((ReadableMap) map);
    }
    return writableNativeArray;
  }
  
  public static final WritableNativeMap toWritableMap(Contact model) {
    Intrinsics.checkNotNullParameter(model, "model");
    WritableNativeMap writableNativeMap = new WritableNativeMap();
    // Integer ids are written directly, with no null handling.
    writableNativeMap.putInt("id", model.getId());
    String contactName = model.getContactName();
    writableNativeMap.putString("contactName", (contactName == null) ? "" : contactName);
    String phoneNumber = model.getPhoneNumber();
    writableNativeMap.putString("phoneNumber", (phoneNumber == null) ? "" : phoneNumber);
    String userProfilePic = model.getProfilePic();
    writableNativeMap.putString("userProfilePic", (userProfilePic == null) ? "" : userProfilePic);
    writableNativeMap.putInt("dream11UserId", model.getAccountUserId());
    String gUserId = model.getAccountUserGuid();
    writableNativeMap.putString("dream11GUserId", (gUserId == null) ? "" : gUserId);
    Number number = model.getAccountLoyaltyLevel();
    // A missing loyalty level becomes 0, and other numbers are truncated with intValue.
    writableNativeMap.putInt("loyaltyLevel", (number != null) ? number.intValue() : 0);
    String teamName = model.getAccountTeamName();
    writableNativeMap.putString("dream11TeamName", (teamName == null) ? "" : teamName);
    String userFullName = model.getAccountUserName();
    writableNativeMap.putString("dream11UserFullName", (userFullName == null) ? "" : userFullName);
    String profilePic = model.getAccountProfilePic();
    writableNativeMap.putString("dream11ProfilePic", (profilePic != null) ? profilePic : "");
    writableNativeMap.putBoolean("isFollowing", model.isFollowing());
    // Unlike the other strings, this value gets no empty-string fallback and is passed as
    // returned.
    writableNativeMap.putString("mSocialConnectionStatus", model.getSocialConnectionStatus());
    return writableNativeMap;
  }
}
