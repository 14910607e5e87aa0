/*
 * Builds the parameter maps and picks the React route used to open contest detail, private contest
 * and match selection screens from chat. The three contest-detail builders each mix caller or
 * FlowState values with flags, user identity and session data read from the FeatureComponent
 * singleton at call time. They all add device identifiers passed through DeviceInfo.getEncValue,
 * using the shared getDeviceIdSha1 helper. getLeagueDetailsRoute picks the pre- or post-round-lock
 * route by the isPostRoundLock extra and merges the FlowState-based params into the caller's
 * flowParams. getMatchPickerParams chooses between the private contest and match selection routes.
 * Callers own the flowParams maps these methods fill, and the FlowState may be written to along
 * the way.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.HeadToHeadCreatePrivateContestFlowState
import com.app.dream11.chat.matchpicker.flowstate.HeadToHeadMatchPickerFlowState
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.DeviceInfo
import common.FeatureComponent
import common.GameConfigHelper
import common.ReactParamsHelper
import common.toSerializableMap
import java.io.Serializable

class ContestNavUtils {
  companion object {
    // Encrypted fingerprint built from the device identifiers
    @JvmStatic
    fun getDeviceIdSha1(device: DeviceInfo): String {
      // Joins device id, IMEI, install id and SHA-1 in that order with "###" between them before
      // handing the string to getEncValue; if a getter returns null, Kotlin string concatenation
      // writes it as the text null.
      val deviceIdAndSHA1 = device.getDeviceId() +
          "###" +
          device.getImei() +
          "###" +
          device.getInstallId() +
          "###" +
          device.getSha1()
      return device.getEncValue(deviceIdAndSHA1)
    }

    @JvmStatic
    fun getContestDetailRnParams(details: ReactLeagueDetail):
        MutableMap<String, java.io.Serializable> {
      val deviceInfo = details.deviceInfo
      val defaultAppTrackingProvider = FeatureComponent.getInstance()
      val featureEnabled = defaultAppTrackingProvider.getWatchLiveFeature()
      val paramsMap: MutableMap<String, java.io.Serializable> = HashMap()
      paramsMap["site"] = details.site
      paramsMap["matchId"] = details.matchId
      paramsMap["tourId"] = details.tourId
      paramsMap["userId"] = details.getUserId()
      // A null contestId is sent as "-1" rather than being left out of the map.
      paramsMap["contestId"] = details.contestId ?: "-1"
      paramsMap["gameId"] = details.gameId
      paramsMap["version"] = deviceInfo.getVersion()
      paramsMap["imeiEnc"] = deviceInfo.getEncValue(deviceInfo.getImei())
      paramsMap["deviceIdEnc"] = deviceInfo.getEncValue(deviceInfo.getDeviceId())
      paramsMap["deviceIdShaEnc"] = getDeviceIdSha1(deviceInfo)
      paramsMap["isJoined"] = details.shouldFetchJoinedInfo
      paramsMap["isLoggedIn"] = details.isLoggedIn
      paramsMap["isNetworkInContestNeeded"] = details.isNetworkInContestEnabled
      paramsMap["isDreamTeamEnabled"] = details.isDreamTeamEnabled
      // True only when watch-live is enabled and something is currently playing.
      paramsMap["isWatchLivePlaying"] =
          featureEnabled.isWatchLiveEnabled() && featureEnabled.isLivePlaying()
      paramsMap["onboardingFlag"] =
          FeatureComponent.getInstance().getAppFeature().getOnboardingFlag()
      // isQuickJoinFeatureEnabled returns true, so this entry is always true here.
      paramsMap["shouldShowQuickJoinMode"] = isQuickJoinFeatureEnabled()
      return paramsMap
    }

    /**
     * Starts from every FlowState extra and then fills only missing keys with defaults, so a value
     * already in extras wins over the computed one. For example, extras without matchId but with
     * roundID=42 give matchId=42, and with neither key matchId becomes -1. Entries written after
     * the defaults overwrite any extra of the same name: the ad flags, device values,
     * isDreamTeamEnabled, source and csaiEnabled.
     */
    fun getContestDetailParamsFromFlowState(flowState: FlowState):
        MutableMap<String, java.io.Serializable> {
      val featureEnabled = FeatureComponent.getInstance().getWatchLiveFeature()
      val appExtraDataManager = FeatureComponent.getInstance().getLeagueListingFeature()
      val appFeature = FeatureComponent.getInstance().getAppFeature()
      val paramsMap: MutableMap<String, java.io.Serializable> = HashMap()
      // Extras must be copied first, because setParamIfEmpty checks this map and not the
      // FlowState.
      paramsMap.putAll(flowState.extras.toSerializableMap())
      // site and slug both default to wlsSlug, or to an empty string when wlsSlug is null.
      setParamIfEmpty(paramsMap, "site", flowState.wlsSlug ?: "")
      setParamIfEmpty(paramsMap, "slug", flowState.wlsSlug ?: "")
      setParamIfEmpty(paramsMap, "matchId", flowState.getInt("roundID", -1))
      setParamIfEmpty(paramsMap, "tourId", flowState.getInt("tourID", -1))
      setParamIfEmpty(paramsMap, "userId", appFeature.getUserId())
      setParamIfEmpty(paramsMap, "contestId", flowState.getString("leagueId", ""))
      setParamIfEmpty(paramsMap, "isLoggedIn", appFeature.isUserLoggedIn())
      setParamIfEmpty(
          paramsMap,
          "isWatchLivePlaying",
          featureEnabled.isWatchLiveEnabled() && featureEnabled.isLivePlaying()
      )
      // Because isQuickJoinFeatureEnabled returns true, this is true unless is_deeplink_navigation
      // is present and true; for a deep-link navigation it is false.
      setParamIfEmpty(
          paramsMap,
          "shouldShowQuickJoinMode",
          (!flowState.containsKey("is_deeplink_navigation") ||
              !flowState.getBoolean("is_deeplink_navigation")) &&
              isQuickJoinFeatureEnabled()
      )
      paramsMap["freeContestSsaiEnabled"] = featureEnabled.isFreeContestSsaiEnabled()
      paramsMap["freeContestAdUiEnabled"] = featureEnabled.isFreeContestAdUiEnabled()
      paramsMap["paidContestSsaiEnabled"] = featureEnabled.isPaidContestSsaiEnabled()
      paramsMap["paidContestAdUiEnabled"] = featureEnabled.isPaidContestAdUiEnabled()
      paramsMap["daiSdkType"] = featureEnabled.getDaiSdkType()
      // The getEncValue forms of IMEI and device id are added only when the raw value is non-null;
      // otherwise any same-named extra copied above stays.
      appFeature.getDeviceInfo().getImei()?.let {
        paramsMap["imeiEnc"] =
            appFeature.getDeviceInfo().getEncValue(it)
      }
      appFeature.getDeviceInfo().getDeviceId()?.let {
        paramsMap["deviceIdEnc"] =
            appFeature.getDeviceInfo().getEncValue(appFeature.getDeviceInfo().getDeviceId())
      }
      paramsMap["deviceIdShaEnc"] = getDeviceIdSha1(appFeature.getDeviceInfo())
      paramsMap["isDreamTeamEnabled"] =
          appExtraDataManager.isDreamTeamEnabled(flowState.wlsSlug ?: "")
      // Reads previousScreenName, which getLeagueDetailsRoute writes into the FlowState before
      // calling here when it is absent.
      paramsMap["source"] = flowState.getString("previousScreenName")
      paramsMap["csaiEnabled"] = featureEnabled.isCsaiEnabled()
      return paramsMap
    }

    /**
     * Adds the value only when the key is absent; an existing entry is kept whatever its value,
     * including an empty string or false.
     */
    fun setParamIfEmpty(
      params: MutableMap<String, java.io.Serializable>,
      paramKey: String,
      value: java.io.Serializable
    ) {
      if (!params.containsKey(paramKey)) params.put(paramKey, value)
    }

    /**
     * Builds post-round-lock contest detail params entirely from the arguments and
     * FeatureComponent, with no FlowState. source is written under both source and
     * previousScreenName, isPostRoundLock is always true, and the access and refresh tokens travel
     * in the map.
     */
    @JvmStatic
    fun getContestDetailPostRLRNParams(
      site: String,
      matchId: Int,
      tourId: Int,
      contestId: String,
      contestCategory: String,
      source: String
    ):
        MutableMap<String, java.io.Serializable> {
      val featureEnabled = FeatureComponent.getInstance().getWatchLiveFeature()
      val paramsMap: MutableMap<String, java.io.Serializable> = HashMap()
      val appFeature = FeatureComponent.getInstance().getAppFeature()
      val appExtraDataManager = FeatureComponent.getInstance().getLeagueListingFeature()
      paramsMap["site"] = site
      paramsMap["matchId"] = matchId
      paramsMap["tourId"] = tourId
      paramsMap["userId"] = appFeature.getUserId()
      paramsMap["contestId"] = contestId
      paramsMap["isDreamTeamEnabled"] = appExtraDataManager.isDreamTeamEnabled(site)
      paramsMap["source"] = source
      paramsMap["previousScreenName"] = source
      paramsMap["gameId"] = featureEnabled.getGameId()
      paramsMap["onboardingFlag"] = appFeature.getOnboardingFlag()
      paramsMap["appVersionName"] = appExtraDataManager.getAppVersionName()
      paramsMap["accessToken"] = appExtraDataManager.getAccessToken()
      paramsMap["refreshToken"] = appExtraDataManager.getRefreshToken()
      appFeature.getDeviceInfo().getImei()?.let {
        paramsMap["imeiEnc"] =
            appFeature.getDeviceInfo().getEncValue(it)
      }
      appFeature.getDeviceInfo().getDeviceId()?.let {
        paramsMap["deviceIdEnc"] =
            appFeature.getDeviceInfo().getEncValue(appFeature.getDeviceInfo().getDeviceId())
      }
      paramsMap["deviceIdShaEnc"] = getDeviceIdSha1(appFeature.getDeviceInfo())
      paramsMap["freeContestSsaiEnabled"] = featureEnabled.isFreeContestSsaiEnabled()
      paramsMap["freeContestAdUiEnabled"] = featureEnabled.isFreeContestAdUiEnabled()
      paramsMap["paidContestSsaiEnabled"] = featureEnabled.isPaidContestSsaiEnabled()
      paramsMap["paidContestAdUiEnabled"] = featureEnabled.isPaidContestAdUiEnabled()
      paramsMap["daiSdkType"] = featureEnabled.getDaiSdkType()
      paramsMap["contestCategory"] = contestCategory
      paramsMap["isPostRoundLock"] = true
      paramsMap["csaiEnabled"] = featureEnabled.isCsaiEnabled()
      return paramsMap
    }

    /**
     * Returns ContestDetailPreRl when the isPostRoundLock extra is present and false,
     * ContestDetailsPostRL when it is present and true, and null when it is missing. In the null
     * case flowParams only receives showPotInfo and channelUrl, if the FlowState has them.
     */
    fun getLeagueDetailsRoute(
      flowState: FlowState,
      flowParams: HashMap<String, Serializable>
    ): ReactRoute? {
      val appExtraDataManager = FeatureComponent.getInstance().getLeagueListingFeature()
      val activeScreenNameForCLEvents =
          appExtraDataManager.activeScreenNameForCLEvents ?: ""
      // This must run before getContestDetailParamsFromFlowState, which copies the extras and
      // reads previousScreenName into source. With no prior value, source becomes
      // activeScreenNameForCLEvents, or an empty string when that is null.
      if (!flowState.containsKey("previousScreenName"))
        flowState.putExtra("previousScreenName", activeScreenNameForCLEvents)
      if (flowState.containsKey("showPotInfo"))
        flowParams["showPotInfo"] = flowState.getString("showPotInfo")
      if (flowState.containsKey("channelUrl"))
        flowParams["channelUrl"] = flowState.getString("channelUrl")
      if (flowState.containsKey(
              "isPostRoundLock"
          ) && !flowState.getBoolean("isPostRoundLock")
      ) {
        flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
        return ReactRoute.ContestDetailPreRl
      } else if (flowState.containsKey(
              "isPostRoundLock"
          ) && flowState.getBoolean("isPostRoundLock")
      ) {
        flowParams.putAll(getContestDetailParamsFromFlowState(flowState))
        // These post-lock entries are written after putAll, so onboardingFlag here replaces any
        // value copied from the extras with isOnBoarding.
        flowParams["isPostRoundLockFlow"] = true
        flowParams["onboardingFlag"] = appExtraDataManager.isOnBoarding
        flowParams["appVersionName"] = appExtraDataManager.getAppVersionName()
        flowParams["accessToken"] = appExtraDataManager.getAccessToken()
        flowParams["refreshToken"] = appExtraDataManager.getRefreshToken()
        return ReactRoute.ContestDetailsPostRL
      }
      return null
    }

    /**
     * Returns true with no condition, and both shouldShowQuickJoinMode values depend on it.
     */
    fun isQuickJoinFeatureEnabled(): Boolean {
      return true
    }

    /**
     * Requires flowState to be a HeadToHeadMatchPickerFlowState, or the cast throws
     * ClassCastException. tourId, roundId, slug, matchName and matchStatus are read from the
     * extras, and the head-to-head details come from the typed getters.
     */
    private fun getHeadToHeadCreateContestFlowState(
      flowState: FlowState
    ): HeadToHeadCreatePrivateContestFlowState {
      val tourId = flowState.getInt("tourId")
      val roundId = flowState.getInt("roundId")
      val matchState = flowState as HeadToHeadMatchPickerFlowState
      return HeadToHeadCreatePrivateContestFlowState(
          tourId,
          roundId,
          flowState.getString("slug"),
          flowState.getString("matchName"),
          MatchStatus.Companion.safeValueOf(flowState.getString("matchStatus")),
          null,
          source = matchState.source,
          channelURL = matchState.getChannelURL(),
          contestSize = matchState.getContestSize(),
          contestName = matchState.getContestName(),
          entryFees = matchState.getEntryFee(),
          myUserGuid = matchState.getUserGuid(),
          connectionStatus = matchState.getConnectionStatus(),
          firstMessage = matchState.firstMessage,
          myUserId = matchState.getMyUserId(),
          oppUserId = matchState.getOppUserId(),
          requestActionType = matchState.requestActionType,
          createContestType = matchState.createContestType,
          contestCreationType = matchState.getContestCreationType()
      )
    }

    /**
     * Chooses the route by tourId and roundId. When both are greater than zero, for example 5 and
     * 12, it returns PrivateContest with params from the head-to-head state. When either is zero
     * or negative, for example tourId 5 and roundId 0, it copies the extras and returns
     * MatchSelection.
     */
    fun getMatchPickerParams(
      flowParams: HashMap<String, Serializable>,
      flowState: FlowState
    ): ReactRoute {
      val tourId = flowState.getInt("tourId")
      val roundId = flowState.getInt("roundId")
      if (tourId > 0 && roundId > 0) {
        val headToHeadCreateContestFlowState = getHeadToHeadCreateContestFlowState(flowState)
        ReactParamsHelper.addFlowStateParams(headToHeadCreateContestFlowState, flowParams)
        return ReactRoute.PrivateContest
      } else {
        // Null extras are skipped, and each non-null value must be Serializable or the cast
        // throws.
        flowState.extras.forEach { data ->
          data.value?.let {
            flowParams[data.key] = it as Serializable
          }
        }

        val leagueListingFeature = GameConfigHelper()
        // currentSlugId falls back to "1" when the active game config has no WLS id, and sports
        // falls back to an empty string.
        flowParams["currentSlugId"] = leagueListingFeature.gameConfigManager.getActiveGameConfig().getWlsId() ?: "1"
        flowParams["sports"] = leagueListingFeature.getSports() ?: ""
        return ReactRoute.MatchSelection
      }
    }
  }
}
