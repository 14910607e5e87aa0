/*
 * Exposes attribution parameters, analytics calls and a device id to React Native as a native
 * module. Each getter reads the application's attribution object again on every call and resolves
 * the given Promise with one field or with a map of fields. The event and screen methods turn JS
 * tracker names into EventTracker values through getEventTracker, then pass them to the analytics
 * feature from Instrumentation. The constructor stores the React context in a weak reference in
 * the companion object, which all instances share.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.garmeza.react.bridge.D11ReactNativeAttributionModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import common.EventLogger
import common.Instrumentation
import common.SourceProvider
import common.convertToMap
import common.trackDefault
import java.io.Serializable
import java.lang.ref.WeakReference

class D11ReactNativeAttributionModuleImpl(reactApplicationContext: ReactApplicationContext) :
  D11ReactNativeAttributionModule(reactApplicationContext) {
  init {
    // A weak reference lets the static field point at the context without keeping it alive after
    // React releases it.
    reactApplication = WeakReference<ReactApplicationContext>(reactApplicationContext)
    reactApplication.get()
  }

  /**
   * React Native registers the module under this returned string, so JS must use this name to
   * reach it.
   */
  override fun getName(): String {
    return "D11AttributionModule"
  }

  @ReactMethod
  override fun utmSource(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmSource)
  }

  @ReactMethod
  override fun utmCampaign(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmCampaign)
  }

  @ReactMethod
  override fun utmContent(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmContent)
  }

  @ReactMethod
  override fun utmTerm(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmTerm)
  }

  @ReactMethod
  override fun utmMedium(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmMedium)
  }

  // The retarget value is read from the campaign field.
  @ReactMethod
  override fun utmRetarget(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmCampaign)
  }

  // The retarget content is read from the content field.
  @ReactMethod
  override fun utmRetargetContent(callback: Promise) {
    callback.resolve(DreamApplication.getInstance().attribution.get().utmContent)
  }

  @ReactMethod
  override fun trackEvent(name: String, properties: ReadableMap, eventTrackers: ReadableArray?) {
    // With trackers, one event is sent per non-null entry, and every property value is turned into
    // its string form; for example, ["firebase","clevertap"] sends two events. A null or empty
    // array goes to trackDefault instead, with the properties converted to a map.
    if (eventTrackers != null && eventTrackers.size() > 0) {
      for (value in eventTrackers.toArrayList()) {
        if (value != null) {
          Instrumentation.get().features.analytics.track(getEventTracker(value.toString()), NewEvents(name).apply {
            properties.entryIterator.forEach {
              addProperty(it.key, it.value.toString() as Serializable)
            }
          })
        }
      }
    } else {
      (Instrumentation.get().features as EventLogger).trackDefault(name, convertToMap(properties))
    }
  }

  @ReactMethod
  override fun getUTMParamsdictionaryValue(callback: Promise) {
    // The keys use snake_case UTM names, so JS reads result.utm_source and so on.
    val attributionParams = WritableNativeMap().apply {
      putString("utm_source", DreamApplication.getInstance().attribution.get().utmSource)
      putString("utm_campaign", DreamApplication.getInstance().attribution.get().utmCampaign)
      putString("utm_content", DreamApplication.getInstance().attribution.get().utmContent)
      putString("utm_term", DreamApplication.getInstance().attribution.get().utmTerm)
      putString("utm_medium", DreamApplication.getInstance().attribution.get().utmMedium)
    }
    callback.resolve(attributionParams)
  }

  @ReactMethod
  override fun getUTMParamsdictionaryValueForLogin(callback: Promise) {
    val attributionParams = WritableNativeMap().apply {
      // These two keys take the same campaign and content values that the retarget getters return.
      putString("utm_retarget", DreamApplication.getInstance().attribution.get().utmCampaign)
      putString("utm_retarget_content", DreamApplication.getInstance().attribution.get().utmContent)
    }
    callback.resolve(attributionParams)
  }

  @ReactMethod
  override fun getAppsFlyerUID(callback: Promise) {
    callback.resolve(Instrumentation.get().features.analytics.appsFlyerUid)
  }

  @ReactMethod
  override fun performLogoutOn(services: ReadableArray) {
    Instrumentation.get().features.analytics.logout()
  }

  @ReactMethod
  override fun appsFlyereferralLink(callback: Promise) {
    // If no referral code is stored, an empty string is used to look up the provider.
    var referralSource = ServiceFactory.getInstance().device.get().storage.preferences.getString("referral_code", "")
    val provider: SourceProvider? = ServiceFactory.getInstance().eventServicesManager.get().getReferralSource(referralSource)
    // The provider settles the promise later through the success or error callback.
    provider?.fetch(ReferralLinkSuccessCallback(callback), ReferralLinkErrorCallback(callback))
    // Without a provider, the promise still resolves, with null, so the JS caller is not left
    // waiting.
    if (provider == null) callback.resolve(null)
  }

  @ReactMethod
  override fun performSetup() {
    Instrumentation.get().features.analytics.setup()
  }

  @ReactMethod
  override fun logScreenName(screenName: String, services: ReadableArray) {
    // An empty services array logs nothing; unlike trackEvent, there is no default path.
    if (services.size() > 0) {
      for (value in services.toArrayList()) {
        if (value != null) {
          Instrumentation.get().features.analytics.logScreenName(getEventTracker(value.toString()), screenName)
        }
      }
    }
  }

  @ReactMethod
  override fun uniqueDeviceID(callback: Promise) {
    callback.resolve(Instrumentation.get().features.uniqueDeviceId)
  }

  /**
   * A null or unknown name, such as "other", falls back to APPSFLYER, the same as "appsflyer".
   */
  fun getEventTracker(eventTracker: String?) = when (eventTracker) {
    "appsflyer" -> EventTracker.APPSFLYER
    "clevertap" -> EventTracker.CLEVERTAP
    "firebase" -> EventTracker.FIREBASE
    "ixtelin" -> EventTracker.IXTELIN
    "d11Analytics" -> EventTracker.IN_HOUSE
    "crashlytics" -> EventTracker.FIREBASE_CRASHLYTICS
    else -> EventTracker.APPSFLYER
  }

  companion object {
    const val name = "Dream11ReactAttributionBridge"
    const val TAG = "ATTRIBUTION "
    /**
     * This is lateinit and set only in the constructor, so reading it before any instance exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var reactApplication: WeakReference<ReactApplicationContext>
  }
}
