/*
 * Exposes the social feature's Giphy config key and chat background image; the feature is fetched
 * from the registry once, on first use.
 */
package com.app.dream11.chat

import com.app.dream11.core.factory.ServiceFactory as FeatureRegistry
import shared.SocialFeature

class SocialController {

    val socialFeature: SocialFeature by lazy {
        FeatureRegistry.getInstance().getSocialManager()
    }

    fun getGiphyConfigKey(): String {
        return socialFeature.getGiphyConfigKey()
    }

    fun getChatBackgroundImage(): String {
        return socialFeature.getChatBackgroundImage()
    }
}
