// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the signed-in user. It holds that
// user's profile and analytics properties and answers the profile query (MeQuery) and the user-properties query from
// them.
package com.app.dream11.localbackend;

import java.util.LinkedHashMap;
import java.util.Map;

final class LocalUserBackend {
    private final Map<String, Object> me = new LinkedHashMap<>();
    private final Map<String, Object> properties = new LinkedHashMap<>();

    LocalUserBackend() {
        me.put("__typename", "User");
        me.put("id", 1001);
        me.put("emailId", "local.user@example.com");
        me.put("teamName", "LocalXI");
        me.put("showOnboarding", false);
        me.put("verified", "UNKNOWN__");
        me.put("name", "Local User");
        me.put("isMobileVerified", true);
        me.put("userSegment", 2);
        me.put("mobileNumber", "9000000001");
        me.put("referralCode", "LOCAL1001");
        me.put("firstNameV1", "Local");
        me.put("utmRef", null);
        me.put("utmSource", null);
        me.put("state", Map.of("__typename", "State", "id", 7, "name", "Maharashtra"));
        me.put("firebaseKey", null);
        properties.put("__typename", "UserProperties");
        properties.put("userId", 1001);
        properties.put("teamName", "LocalXI");
        properties.put("firstName", "Local");
        properties.put("email", "local.user@example.com");
        properties.put("phone", "9000000001");
        properties.put("isMobileVerified", 1);
        properties.put("state", "Maharashtra");
        properties.put("country", "IN");
        properties.put("userSegment", 2);
        properties.put("currentAccountBalance", 150.0);
        properties.put("currentCashBonusBalance", 25.0);
        properties.put("currentDepositBalance", 100.0);
        properties.put("currentWinningsBalance", 25.0);
    }

    /** The data of a served operation, or null when this backend doesn't serve it. */
    Object answer(String operation) {
        switch (operation) {
            case "MeQuery":
                return Map.of("me", me);
            case "UserPropertiesQuery":
                return Map.of("me", Map.of("__typename", "User", "userProperties", properties));
            default:
                return null;
        }
    }
}
