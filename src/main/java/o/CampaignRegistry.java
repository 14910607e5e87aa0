package o;

import app.TriggerRule;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The studies and journeys of the init data by id, and the ids each event name triggers. */
public class CampaignRegistry {
    public final Map<String, Study> studies = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> studyTriggers = new ConcurrentHashMap<>();
    public final Map<String, TriggerRule> journeys = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> journeyTriggers = new ConcurrentHashMap<>();
    public final Set<String> startedJourneys = new HashSet<>();

    public void startJourney(String journeyId) {
        startedJourneys.add(journeyId);
    }
}
