// Part of the stand-in for the app's GraphQL backend (see LocalGraphQlServer): the contests. It holds the private
// contests that users of this backend have created (by site, match, tour and id) and answers the share query of one
// (ContestShare; a contest it doesn't hold is refused as the real backend does, status 404 in the error), the match of
// a tour that its contests are of (MatchDataQuery, the tour by site and id, the match by id; another is refused the
// same way), the promoted tours' matches yet to start (PromotionalMatchesQuery, by site and tour ids), and the invite
// of groups to a contest by its invite code (it records the groups invited to each code; a code that none of its
// contests has is refused the same way).
package com.app.dream11.localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LocalContestBackend {
    /** The contests it holds, by "site/matchId/tourId/id". */
    private final Map<String, Map<String, Object>> contests = new LinkedHashMap<>();
    /** The group channel URLs invited to each contest, by invite code. */
    private final Map<String, Set<String>> invited = new LinkedHashMap<>();

    LocalContestBackend() {
        Map<String, Object> match = new LinkedHashMap<>();
        match.put("__typename", "Match");
        match.put("id", 501);
        match.put("startTime", "2030-04-12T14:00:00.000Z");
        match.put("status", "NOT_STARTED");
        match.put("name", "CSK vs MI");
        match.put("squads", List.of(squad(11, "CSK"), squad(12, "MI")));
        match.put("matchDetail", null);
        match.put("lineupStatus", null);
        match.put("isFantasyLiveMatchAvailable", false);
        match.put("matchHighlight", null);
        match.put("tour", Map.of("__typename", "Tour", "id", 77, "name", "T20 League", "slug", "t20-league"));
        match.put("liveBroadcast", null);
        Map<String, Object> contest = new LinkedHashMap<>();
        contest.put("__typename", "Contest");
        contest.put("inviteCode", "1PL2GPQ");
        contest.put("contestType", "PRIVATE");
        contest.put("id", "900017");
        contest.put("contestCategory", "PAID");
        contest.put("entryFee", Map.of("__typename", "Currency", "amount", 49.0));
        contest.put("isPartnerContest", false);
        contest.put("isMultipleEntry", false);
        contest.put("isGuaranteed", false);
        contest.put("prizeAmount", Map.of("__typename", "Currency", "amount", 170.0));
        contest.put("contestSize", 4);
        contest.put("contestName", "League friends' contest");
        contest.put("prizeDisplayText", "₹170");
        contest.put("tour", Map.of("__typename", "Tour", "id", 77, "sharedBanner", List.of(), "name", "T20 League"));
        contest.put("behaviour", "STATIC");
        contest.put("match", match);
        contests.put("cricket/501/77/900017", contest);
    }

    /** The data of a served operation, or null when this backend doesn't serve it. */
    Object answer(String operation, JsonObject variables) {
        switch (operation) {
            case "ContestShare": {
                String key = matchKey(variables) + variables.get("contestId").getAsString();
                Map<String, Object> contest = contests.get(key);
                if (contest == null) {
                    throw new LocalSocialBackend.Refusal(404, "CONTEST_NOT_FOUND", "No contest " + key);
                }
                return Map.of("contest", contest);
            }
            case "MatchDataQuery": {
                String prefix = matchKey(variables);
                for (Map.Entry<String, Map<String, Object>> contest : contests.entrySet()) {
                    if (contest.getKey().startsWith(prefix)) {
                        return Map.of("tour", Map.of("__typename", "Tour", "match", contest.getValue().get("match")));
                    }
                }
                throw new LocalSocialBackend.Refusal(404, "MATCH_NOT_FOUND", "No match " + prefix);
            }
            case "PromotionalMatchesQuery": {
                // The matches yet to start of the promoted tours (tourIds) that its contests are of, on the site (slug).
                String site = variables.get("slug").getAsString();
                Set<Integer> tourIds = new LinkedHashSet<>();
                if (variables.has("tourIds") && variables.get("tourIds").isJsonArray()) {
                    for (JsonElement id : variables.getAsJsonArray("tourIds")) {
                        tourIds.add(id.getAsInt());
                    }
                }
                List<Object> matches = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> contest : contests.entrySet()) {
                    String[] key = contest.getKey().split("/");
                    Map<?, ?> match = (Map<?, ?>) contest.getValue().get("match");
                    if (key[0].equals(site) && tourIds.contains(Integer.valueOf(key[2])) && !matches.contains(match)
                            && List.of("NOT_STARTED", "UP_COMING").contains(match.get("status"))) {
                        matches.add(match);
                    }
                }
                Map<String, Object> siteData = new LinkedHashMap<>();
                siteData.put("__typename", "Site");
                siteData.put("slug", site);
                siteData.put("tourMatches", List.of(Map.of("__typename", "MatchesInTour", "matches", matches)));
                return Map.of("site", siteData);
            }
            case "InviteToContestMutation": {
                String inviteCode = variables.get("inviteCode").getAsString();
                if (contests.values().stream().noneMatch(contest -> inviteCode.equals(contest.get("inviteCode")))) {
                    throw new LocalSocialBackend.Refusal(404, "CONTEST_NOT_FOUND", "No contest with invite code " + inviteCode);
                }
                Set<String> groups = invited.computeIfAbsent(inviteCode, code -> new LinkedHashSet<>());
                if (variables.has("groupUrlList") && variables.get("groupUrlList").isJsonArray()) {
                    for (JsonElement url : variables.getAsJsonArray("groupUrlList")) {
                        groups.add(url.getAsString());
                    }
                }
                return Map.of("inviteToContestMutation",
                        Map.of("__typename", "ContestInviteResult", "message", groups.size() + " groups invited to " + inviteCode));
            }
            default:
                return null;
        }
    }

    /** The start of the keys of a match's contests: "site/match/tour/". */
    private static String matchKey(JsonObject variables) {
        return variables.get("site").getAsString() + "/" + variables.get("matchId").getAsInt() + "/"
                + variables.get("tourId").getAsInt() + "/";
    }

    private static Map<String, Object> squad(int id, String shortName) {
        Map<String, Object> squad = new LinkedHashMap<>();
        squad.put("__typename", "Squad");
        squad.put("id", id);
        squad.put("shortName", shortName);
        squad.put("name", shortName);
        squad.put("fullName", null);
        squad.put("squadColorPalette", null);
        squad.put("flagWithName", List.of());
        squad.put("flag", List.of(Map.of("__typename", "Artwork", "src", "https://img.example/" + shortName + ".png")));
        return squad;
    }
}
