// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the promotion banners of each site. It
// answers MyPromotionsQuery with the site's banners of the types asked (all of them when none are asked; a site it
// doesn't hold has none). While a test has taken the promotions service down, the query is refused as the real backend
// refuses a service that fails (status 503 in the error).
package com.app.dream11.localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalPromotionBackend {
    /** The message the query is refused with while the service is down, or null. */
    private static volatile String down;

    /** Takes the promotions service down (the query is refused with this message), or back up with null. */
    public static void setDown(String message) {
        down = message;
    }

    /** The banners it holds, by "site/type". */
    private final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();

    LocalPromotionBackend() {
        banners.put("cricket/CHAT_BANNER", List.of(
                banner(301, "Chat with your league", "EXT_INSIDEAPP", "dream11://chat"),
                banner(302, "Invite friends", "EXT_OUTSIDEAPP", "https://promotions.example/invite")));
    }

    private static Map<String, Object> banner(int id, String title, String redirectionType, String redirectUrl) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("__typename", "PromotionFeedBanner");
        banner.put("id", id);
        banner.put("title", title);
        banner.put("isExternal", "EXT_OUTSIDEAPP".equals(redirectionType));
        banner.put("redirectionType", redirectionType);
        banner.put("redirectUrl", redirectUrl);
        banner.put("artwork", List.of(Map.of("__typename", "Artwork", "src", "banner_" + id + ".png")));
        return banner;
    }

    /** The data of a served operation, or null when it isn't one of its operations. */
    Object answer(String operation, JsonObject variables) {
        if (!"MyPromotionsQuery".equals(operation)) {
            return null;
        }
        String message = down;
        if (message != null) {
            throw new LocalSocialBackend.Refusal(503, "SERVICE_UNAVAILABLE", message);
        }
        String site = variables.get("slug").getAsString();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> held : banners.entrySet()) {
            String[] key = held.getKey().split("/");
            if (key[0].equals(site) && asked(variables, key[1])) {
                found.addAll(held.getValue());
            }
        }
        Map<String, Object> siteData = new LinkedHashMap<>();
        siteData.put("__typename", "Site");
        siteData.put("promotionFeedBanners", found);
        return Map.of("site", siteData);
    }

    private static boolean asked(JsonObject variables, String type) {
        if (!variables.has("type") || !variables.get("type").isJsonArray()) {
            return true;
        }
        for (JsonElement asked : variables.getAsJsonArray("type")) {
            if (asked.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }
}
