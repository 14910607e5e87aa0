package com.app.dream11.chat.presenters

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import app.SocialFeature

/**
 * Every event is sent to the IXTELIN tracker and no other.
 */
class TaggedViewEventHandler(private val socialFeature: SocialFeature) : (NewEvents) -> Unit {
    override fun invoke(it: NewEvents) {
        socialFeature.trackEvent(it, EventTracker.IXTELIN)
    }
}
