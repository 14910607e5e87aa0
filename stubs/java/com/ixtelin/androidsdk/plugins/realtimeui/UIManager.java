/*
 * A single shared instance keeps campaigns by id and a showing flag per in-app type (false until
 * set). Thread-safe lists record logged events as "name:campaignId", their attributes, and the ids
 * of shown campaigns.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.core.Attributes;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the campaign SDK's in-app manager: the campaigns it holds by id, which kind of in-app is on screen,
 * and the in-app events logged, in order, as "name:campaignId" with their attributes.
 */
public final class UIManager {
    private static final UIManager INSTANCE = new UIManager();
    private final Map<String, InAppCampaign> campaigns = new ConcurrentHashMap<>();
    private final Map<String, Boolean> showing = new ConcurrentHashMap<>();
    public final List<String> loggedEvents = new CopyOnWriteArrayList<>();
    public final List<Attributes> loggedAttributes = new CopyOnWriteArrayList<>();
    public final List<String> shownCampaigns = new CopyOnWriteArrayList<>();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void addCampaign(InAppCampaign campaign) {
        campaigns.put(campaign.getId(), campaign);
    }

    public java.util.Collection<InAppCampaign> getCampaigns() {
        return campaigns.values();
    }

    public InAppCampaign getCampaign(String campaignId) {
        return campaignId == null ? null : campaigns.get(campaignId);
    }

    public void logInAppEvent(String eventName, String campaignId, String campaignTag, Attributes attributes) {
        loggedEvents.add(eventName + ":" + campaignId);
        loggedAttributes.add(attributes);
    }

    public void setInAppShowing(String type, boolean isShowing) {
        showing.put(type, isShowing);
    }

    public boolean isInAppShowing(String type) {
        return Boolean.TRUE.equals(showing.get(type));
    }

    public void onCampaignShown(String campaignId) {
        shownCampaigns.add(campaignId);
    }
}
