/*
 * Builds the UTM parameters and app info for requests from an events data provider. The UTM fields
 * are set once in init, from tracking data or as "Organic". getUtmParamsBuilder wraps those fields
 * and reads medium and keyword on each call.
 */
package com.app.dream11.model

import com.apollographql.apollo.api.Input
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo

open class BaseCampaignRequest @JvmOverloads constructor(
        device: DeviceInfo,
        private val eventsData: IEventDataProvider,
        private val fromLogin: Boolean = false
) : BaseDeviceRequest(device, eventsData) {
    private var utmCampaign: String? = null
    private var utmContent: String? = null
    private var utmSource: String? = null
    private var utmRetarget: String? = null
    /**
     * The two retarget fields stay null unless tracking is enabled and fromLogin is true.
     */
    private var utmRetargetContent: String? = null

    companion object {
        const val ORGANIC_VALUE = "Organic"
    }

    init {
        if (eventsData.getAppsFlyerData().isTrackingEnabled()) {
            utmCampaign = eventsData.getAppsFlyerData().getCampaign()
            utmContent = eventsData.getAppsFlyerData().getContent()
            utmSource = eventsData.getAppsFlyerData().getMediaSource()
            if (fromLogin) {
                utmRetarget = utmCampaign
                utmRetargetContent = utmContent
            }
        } else {
            // With tracking off, only these three become "Organic". Medium and term are still
            // taken from the provider later.
            utmCampaign = ORGANIC_VALUE
            utmContent = ORGANIC_VALUE
            utmSource = ORGANIC_VALUE
        }
    }

    open fun getUtmParamsBuilder(): UTMParamsRequest {
        // Source, content, campaign and the retarget fields come from the values fixed in init, so
        // later changes in the provider do not reach them.
        return UTMParamsRequest(
                utmSource = Input.optional(utmSource),
                utmMedium = Input.optional(eventsData.getAppsFlyerData().getMedium()),
                utmTerm = Input.optional(eventsData.getAppsFlyerData().getKeyword()),
                utmContent = Input.optional(utmContent),
                utmCampaign = Input.optional(utmCampaign),
                utmRetarget = Input.optional(utmRetarget),
                utmRetargetContent = Input.optional(utmRetargetContent)
        )
    }

    /**
     * Copies the parent's app info and overrides isSessionStart with fromLogin.
     */
    override fun getAppInfoBuilder(): AppInfoRequest {
        return super.getAppInfoBuilder().copy(
                        isSessionStart = Input.optional(fromLogin)
                )

    }

    fun getEventsData(): IEventDataProvider {
        return eventsData
    }

    fun getFromLogin(): Boolean {
        return fromLogin
    }
}
