package com.app.dream11.model

/** An update one feature posts for the screens that follow the features' updates. */
class FeatureUpdate
