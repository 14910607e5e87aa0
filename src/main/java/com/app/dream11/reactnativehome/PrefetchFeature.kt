/*
 * Builds the GraphQL requests that prefetch home screen data: upcoming matches, the my matches
 * carousel, offers and promotional matches. Their arguments come from experiment variables and
 * remote config flags. Every such value is read through a helper that also stores the first value
 * seen for that key, in one of two concurrent maps. hasFlagChanges later re-reads each stored key
 * and compares it with the stored value, so only keys read by earlier query builds are checked.
 * The first mismatch it finds sends one diff event and returns true.
 */
package com.app.dream11.reactnativehome

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.dream11.UTMParams
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable as ApiCall
import com.apollographql.apollo.api.Response as ApiResponse
import o.AppStateManager
import common.DeviceInfo
import fonts.ExperimentOverride
import o.DiffInPrefetchAndReactHome as FlagDiffEvent
import fonts.FlagDiffPayload
import fonts.FlagState
import com.apollographql.apollo.api.Input
import core.GraphQlRepository as MatchesQueries
import common.AppService as RemoteConfigStore
import common.ServiceProvider
import fonts.runBlock
import o.UtmHelper
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Query builders and the change check share state only through experimentOverrides and
 * flagOverrides, which fill up as the private read helpers run and are never cleared here.
 */
class PrefetchFeature(serviceProvider: ServiceProvider, appDataProvider: IAppDataProvider) :
    AppStateManager(appDataProvider, serviceProvider) {
    /**
     * Fallback page size used whenever the current site id is not in an experiment's allowed list.
     */
    private val defaultPageSize = 20
    private var httpClient: MatchesQueries = serviceProvider.graphQl()
    private var device: DeviceInfo = appDataProvider.device
    private var appService: RemoteConfigStore = serviceProvider.appService
    /**
     * Experiment name to variable key to the first value read; grouped because an experiment can
     * expose several variables, such as value, tourId or initialPageSize.
     */
    private val experimentOverrides = ConcurrentHashMap<String, HashMap<String, ExperimentOverride>>()
    /**
     * Remote config flag name to the first value read through readRemoteBoolean.
     */
    private val flagOverrides = ConcurrentHashMap<String, ExperimentOverride>()

    /**
     * Get-or-create followed by put is not atomic even on a ConcurrentHashMap, and the inner
     * HashMap is not thread-safe; locking the instance stops two threads from each creating a
     * fresh map for one group and losing an entry. hasMismatchedGroupedOverride copies inner maps
     * under the same lock.
     */
    @Synchronized
    private fun recordGroupedOverride(
        groupName: String,
        experimentName: String,
        experimentType: PrefetchExperimentTypes,
        value: Any
    ) {
        (experimentOverrides[groupName] ?: HashMap()).let {
            // First value wins, so later reads never overwrite it and the change check compares
            // against the value used when the key was first read.
            if (!it.containsKey(experimentName)) {
                it[experimentName] = ExperimentOverride(value, experimentType)
            }
            // Putting the map back is needed when it was newly created above; for an existing
            // group it stores the same instance again.
            experimentOverrides[groupName] = it
        }
    }

    @Synchronized
    private fun recordOverride(
        flagName: String,
        experimentType: PrefetchExperimentTypes,
        value: Any
    ) {
        // Same first-read-wins rule as the grouped map.
        if (!flagOverrides.containsKey(flagName)) {
            flagOverrides[flagName] = ExperimentOverride(value, experimentType)
        }
    }

    private fun readBoolean(experimentName: String, experimentKey: String = "value"): Boolean {
        val value =
            serviceProvider.experimentService.getExperimentService().getBooleanVariable(experimentName, experimentKey, true)
        recordGroupedOverride(
            experimentName,
            experimentKey,
            PrefetchExperimentTypes.BOOLEAN,
            value
        )
        return value
    }

    private fun readString(experimentName: String, experimentKey: String): String {
        val value =
            serviceProvider.experimentService.getExperimentService().getString(experimentName, experimentKey, true)
        recordGroupedOverride(experimentName, experimentKey, PrefetchExperimentTypes.STRING, value)
        return value
    }

    private fun readDouble(experimentName: String, experimentKey: String): Double {
        val value =
            serviceProvider.experimentService.getExperimentService().getDouble(experimentName, experimentKey, true)
        recordGroupedOverride(experimentName, experimentKey, PrefetchExperimentTypes.DOUBLE, value)
        return value
    }

    private fun readRemoteBoolean(flagName: String): Boolean {
        val value = appService.getBoolean(flagName)
        recordOverride(flagName, PrefetchExperimentTypes.BOOLEAN, value)
        return value
    }

    fun isPromotedTourEnabled(): Boolean {
        return readBoolean("is_promoted_tour_v1_home_enabled")
    }

    /**
     * The tour id arrives as a double and toInt truncates it, so 123.0 becomes 123; an unset value
     * that reads as 0.0 gives 0, which the tour id lists treat as no tour.
     */
    private fun promotedTourId(): Int {
        return readDouble("is_promoted_tour_v1_home_enabled", "tourId").toInt()
    }

    private fun getSplitHomePageSize(): Double {
        val initPageSize = readDouble("should_show_split_home", "initialPageSize")
        val allowedSiteIds = readString("should_show_split_home", "allowedSiteIds")
        val wlsId = activeGameConfig.getWlsId()
        // Splits a comma list of site ids; dropLastWhile removes trailing empty entries, so "1,5,"
        // gives ["1","5"] and an empty string gives an empty list, which allows no site.
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        // With allowedSiteIds "1,5" and site id "5" this returns initialPageSize; with site id "7"
        // it returns 20.
        return if (wlsId in siteIds) initPageSize else defaultPageSize.toDouble()
    }

    private fun getOffersHomePageSize(): Double {
        val initPageSize = readDouble(
            "should_show_offers_on_home",
            "upcoming_matches_initial_page_size"
        )
        val allowedSiteIds = readString(
            "should_show_offers_on_home",
            "offers_on_home_allowed_site_ids"
        )
        val wlsId = activeGameConfig.getWlsId()
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        return if (wlsId in siteIds) initPageSize else defaultPageSize.toDouble()
    }

    private fun getHomeCollapsablePageSize(): Int? {
        val isCollapsableFeatureEnabled =
            readBoolean("should_show_offers_on_home", "show_home_collapsable_matches") &&
                readRemoteBoolean("should_show_collapsable_matches")

        // Split home takes precedence over collapsable matches. The remote flag is only read, and
        // so only recorded, when the experiment is true, because && short-circuits; the
        // collapsable values above are read and recorded on every call.
        if (readBoolean("should_show_split_home") &&
            readRemoteBoolean("should_show_split_home")
        ) {
            return getSplitHomePageSize().toInt()
        }

        // Every branch returns a number, so the nullable return type never yields null here.
        return if (isCollapsableFeatureEnabled) {
            getOffersHomePageSize().toInt()
        } else {
            defaultPageSize
        }
    }

    fun upcomingMatchesQuery(): ApiCall<ApiResponse<ShmeUpcomingMatchesQuery.Data>> {
        val queries: MatchesQueries = httpClient
        val wlsSlug = activeGameConfig.getWLSSlug()
        // A missing or non-numeric site id becomes 0.
        val wlsId = activeGameConfig.getWlsId()?.toIntOrNull() ?: 0
        val homeTourIds = getHomeTourIds()
        // Read so that the filters experiment is tracked for changes as well
        shouldShowFilters()
        // An empty variant string is sent as null.
        val homePersonalisationVariant = getHomePersonalisationVariant().ifEmpty { null }
        // Contests are requested only when both contest switches are on and the game slug is
        // exactly "cricket".
        val showContest = isContestOnHomeEnabled() && activeGameConfig.wlsSlug == "cricket"
        val showMarqueePlayers = shouldShowMarqueePlayers()
        val pageSize = getHomeCollapsablePageSize()
        // Same computation as homeTourIds, so both lists match unless a value changes between the
        // two reads.
        val contestTourIds = getHomeTourIds()
        val showSuggestedTours = shouldShowSuggestedTours()

        return queries.fetchShmeUpcomingMatches(
            wlsSlug,
            wlsId,
            1,
            homeTourIds,
            null,
            homePersonalisationVariant,
            MatchSection.FORYOU,
            1,
            showContest,
            showMarqueePlayers,
            pageSize,
            contestTourIds,
            showSuggestedTours
        )
    }

    /**
     * Asks for the carousel of matches dated from ten days before now, with the game slug of the
     * active config.
     */
    fun myMatchesQuery(): ApiCall<ApiResponse<MyMatchesCarouselQuery.Data>> {
        val currentDate = Date()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = currentDate
        // Calendar moves across month boundaries, so 5 March minus 10 days gives 23 or 24 February
        // depending on the year.
        calendar.add(Calendar.DAY_OF_MONTH, -10)

        val fromDate = calendar.time

        // Only the second field of CompareDate is set, to the date ten days back; the rest are
        // sent as null.
        val compareDate = CompareDate(
            Input.fromNullable(null),
            Input.fromNullable(fromDate),
            Input.fromNullable(null),
            Input.fromNullable(null),
            Input.fromNullable(null)
        )

        return httpClient.fetchMyMatchesCarousel(
            activeGameConfig.getWLSSlug(),
            compareDate,
            null
        )
    }

    fun offersQuery(onboarding: Boolean): ApiCall<ApiResponse<OffersQuery.Data>> {
        // Onboarding asks only for onboarding banners; otherwise league banners and ads are
        // requested together.
        val feedBannerType: MutableList<FeedBannerType> = mutableListOf()
        if (onboarding) {
            feedBannerType.add(FeedBannerType.ONBOARDING_BANNER)
        } else {
            feedBannerType.add(FeedBannerType.LEAGUE_BANNER)
            feedBannerType.add(FeedBannerType.DS_ADS)
        }
        // With no stored UTM parameters the binder is null and the offers call gets no UTM filter.
        val utmParamsBinder = UtmHelper().getUtmStore().utmParams?.let { utmParams: UTMParams ->
            BannerUtmParams(
                Input.fromNullable(utmParams.getValueForName("utm_source")),
                Input.fromNullable(utmParams.getValueForName("utm_campaign")),
                Input.fromNullable(utmParams.getValueForName("utm_term")),
                Input.fromNullable(utmParams.getValueForName("utm_medium")),
                Input.fromNullable(utmParams.getValueForName("utm_ref")?.toIntOrNull() ?: 0),
                Input.fromNullable(utmParams.getValueForName("utm_content"))
            )
        }
        return httpClient.fetchOffers(
            activeGameConfig.getWLSSlug(),
            Size.SMALL,
            if (feedBannerType.isNotEmpty()) feedBannerType else null,
            utmParamsBinder,
            shouldShowUpsellingBanners()
        )
    }

    fun promotionalMatchesQuery(): ApiCall<ApiResponse<PromotionalMatchesQuery.Data>> {
        return httpClient.fetchPromotionalMatches(
            activeGameConfig.getWLSSlug(),
            getPromotedTourIds()
        )
    }

    /**
     * Gives an empty list when the promoted tour experiment is off or its tour id is 0, else a
     * one-element list; unlike getHomeTourIds it ignores horizontal card placement.
     */
    private fun getPromotedTourIds(): ArrayList<Int> {
        val tourIdArray = arrayListOf<Int>()
        val isEnabled = isPromotedTourEnabled()
        val tourId = promotedTourId()

        if (isEnabled && tourId != 0) {
            tourIdArray.add(tourId)
        }

        return tourIdArray
    }

    private fun shouldShowFilters(): Boolean {
        // Reading records the filters experiment so later changes to it are detected, even though
        // only the read matters to the upcoming matches query.
        return readBoolean("filters_on_home", "value")
    }

    private fun getHomePersonalisationVariant(): String {
        return readString("home_personalisation_variant", "value")
    }

    /**
     * Both values are read into locals before combining, so both are recorded on every call
     * regardless of the outcome.
     */
    private fun isContestOnHomeEnabled(): Boolean {
        val remoteFlagEnabled = readRemoteBoolean("is_contest_on_home_enabled")
        val experimentEnabled = readBoolean("is_contest_on_home_exp", "value")

        return remoteFlagEnabled && experimentEnabled
    }

    private fun shouldShowMarqueePlayers(): Boolean {
        val experimentEnabled = readBoolean("should_show_marquee_players_on_home", "value")
        val remoteFlagEnabled = readRemoteBoolean("should_show_marquee_players_on_home")

        return experimentEnabled && remoteFlagEnabled
    }

    private fun shouldShowSuggestedTours(): Boolean {
        val isSuggestedToursEnabled = readBoolean(
            "should_show_suggested_tours_on_home",
            "isSuggestedToursEnabled"
        )
        val isRemoteFlagEnabled = readRemoteBoolean("should_show_suggested_tours_on_home")

        // The allowed site list is only read when both switches are true, because &&
        // short-circuits.
        return isSuggestedToursEnabled && isRemoteFlagEnabled && isSuggestedToursAllowed()
    }

    private fun isSuggestedToursAllowed(): Boolean {
        val allowedSiteIds = readString(
            "should_show_suggested_tours_on_home",
            "suggestedToursAllowedSiteIds"
        )
        val wlsId = activeGameConfig.getWlsId()
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        return wlsId in siteIds
    }

    /**
     * The promoted tour goes into the upcoming matches query only when horizontal cards are not
     * shown at the bottom; comparing with false keeps the condition safe for the nullable Boolean.
     */
    private fun getHomeTourIds(): ArrayList<Int> {
        val tourIdArray = arrayListOf<Int>()
        val isEnabled = isPromotedTourEnabled()
        val tourId = promotedTourId()

        if (isEnabled && tourId != 0 &&
            shouldShowHorizontalCardsAtBottom() == false
        ) {
            tourIdArray.add(tourId)
        }

        return tourIdArray
    }

    private fun shouldShowUpsellingBanners(): Boolean {
        // The experiment value acts as a threshold: 0.0 or below turns upselling banners off even
        // when the remote flag is true.
        val disableRangeMin = readDouble("show_ds_promotional_component", "value")
        return readRemoteBoolean("should_show_upselling_banners") && disableRangeMin > 0
    }

    private fun shouldShowHorizontalCardsAtBottom(): Boolean? {
        val experimentEnabled =
            readBoolean("should_show_horizontal_cards_at_bottom", "value")
        val wlsId = activeGameConfig.getWlsId()
        val allowedSiteIds = readString(
            "should_show_horizontal_cards_at_bottom",
            "horizontal_cards_allowed_site_ids"
        )
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        // Each operand is evaluated only when needed, so the site list check, split home and
        // collapsable reads are recorded only on calls that reach them. The expression is never
        // null despite the declared Boolean? type.
        return experimentEnabled && wlsId in siteIds &&
            (isSplitHomeAllowed() || isCollapsableHomeAllowed() == true)
    }

    /**
     * Same switches and site list as getOffersHomePageSize, combined into a yes or no instead of a
     * page size.
     */
    private fun isCollapsableHomeAllowed(): Boolean? {
        val isCollapsableFeatureEnabled =
            readBoolean("should_show_offers_on_home", "show_home_collapsable_matches") &&
            readRemoteBoolean("should_show_collapsable_matches")

        val allowedSiteIds = readString(
            "should_show_offers_on_home",
            "offers_on_home_allowed_site_ids"
        )
        val wlsId = activeGameConfig.getWlsId()
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        return isCollapsableFeatureEnabled && wlsId in siteIds
    }

    /**
     * Split home counts only when the experiment, the remote flag and the site id all agree; the
     * remote flag is read only when the experiment is true.
     */
    private fun isSplitHomeAllowed(): Boolean {
        val isSplitHomeEnabled =
            readBoolean("should_show_split_home") && readRemoteBoolean("should_show_split_home")
        val allowedSiteIds = readString("should_show_split_home", "allowedSiteIds")
        val wlsId = activeGameConfig.getWlsId()
        val siteIds = listOf(
            *allowedSiteIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        )

        return isSplitHomeEnabled && wlsId in siteIds
    }

    /**
     * Re-reads every recorded experiment variable and compares it with its first-read value. The
     * outer ConcurrentHashMap can be iterated while other threads write; each inner HashMap is
     * copied under the instance lock that recordGroupedOverride holds while mutating it.
     */
    private fun hasMismatchedGroupedOverride(): Boolean {
        for ((groupName, experiments) in experimentOverrides) {
            for ((experimentName, experimentOverride) in synchronized(this) { HashMap(experiments) }) {
                val hasChanges =
                    when (experimentOverride.type) {
                        PrefetchExperimentTypes.BOOLEAN ->
                            serviceProvider.experimentService.getExperimentService().getBooleanVariable(
                                groupName,
                                experimentName, true
                            ) != experimentOverride.value as Boolean
                        PrefetchExperimentTypes.STRING ->
                            serviceProvider.experimentService.getExperimentService().getString(
                                groupName,
                                experimentName, true
                            ) != experimentOverride.value as String
                        PrefetchExperimentTypes.DOUBLE ->
                            serviceProvider.experimentService.getExperimentService().getDouble(
                                groupName,
                                experimentName, true
                            ) != experimentOverride.value as Double
                        PrefetchExperimentTypes.LONG ->
                            serviceProvider.experimentService.getExperimentService().getLong(
                                groupName,
                                experimentName, true
                            ) != experimentOverride.value as Long
                    }

                // Stops at the first mismatch, so at most one experiment event is sent per check,
                // named "group.key", for example "should_show_split_home.initialPageSize".
                if (hasChanges) {
                    sendDiffEvent(false, "$groupName.$experimentName")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same comparison for remote config flags, using appService getters that match the recorded
     * type.
     */
    private fun hasMismatchedFlagOverride(): Boolean {
        val appService = appService
        for ((flagName, experimentOverride) in flagOverrides) {
            val hasChanges =
                when (experimentOverride.type) {
                    PrefetchExperimentTypes.BOOLEAN ->
                        appService.getBoolean(flagName) != experimentOverride.value as Boolean
                    PrefetchExperimentTypes.STRING ->
                        appService.getString(flagName) != experimentOverride.value as String
                    PrefetchExperimentTypes.DOUBLE ->
                        appService.getDouble(flagName, 0.0) != experimentOverride.value as Double
                    PrefetchExperimentTypes.LONG ->
                        appService.getLong(flagName) != experimentOverride.value as Long
                }

            if (hasChanges) {
                sendDiffEvent(true, flagName)
                return true
            }
        }
        return false
    }

    /**
     * isFeatureFlag is true for remote config flags and false for experiment variables;
     * diffFlagName is the flag name or the group.key pair.
     */
    private fun sendDiffEvent(isFeatureFlag: Boolean, diffFlagName: String) {
        runBlock {
            trackEvent(
                FlagDiffEvent(FlagDiffPayload(diffFlagName), FlagState(isFeatureFlag))
            )
        }
    }

    // True when any flag or experiment value read so far now differs from the recorded one
    fun hasFlagChanges(): Boolean {
        // Flags are checked first and || short-circuits, so a flag mismatch skips the experiment
        // check and one call sends at most one diff event.
        return hasMismatchedFlagOverride() || hasMismatchedGroupedOverride()
    }

    /**
     * Tag stored with each recorded value so the change check knows which getter to call and what
     * to cast to.
     */
    enum class PrefetchExperimentTypes { BOOLEAN, STRING, DOUBLE, LONG }
}
