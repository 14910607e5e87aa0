package com.app.dream11.model

import com.app.dream11.core.event.EventType

/** An update one feature posts for the screens that follow the features' updates: what happened. */
open class FeatureUpdate(val eventType: EventType?)
