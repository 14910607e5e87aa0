/*
 * Declares, without bodies, the native calls of an attribution module built on React Native's base
 * module class, so a concrete subclass must supply every one. Each method taking a Promise hands
 * its value back by resolving or rejecting that promise instead of by return value. trackEvent,
 * performLogoutOn, performSetup and logScreenName take no Promise and give nothing back.
 */
package com.garmeza.react.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * The attribution module's methods as JS calls them; the app's module implements them.
 */
abstract class D11ReactNativeAttributionModule(context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  abstract fun utmSource(callback: Promise)
  abstract fun utmCampaign(callback: Promise)
  abstract fun utmContent(callback: Promise)
  abstract fun utmTerm(callback: Promise)
  abstract fun utmMedium(callback: Promise)
  abstract fun utmRetarget(callback: Promise)
  abstract fun utmRetargetContent(callback: Promise)
  /**
   * eventTrackers may be null, so an implementation must handle a call without it as well as with
   * one.
   */
  abstract fun trackEvent(name: String, properties: ReadableMap, eventTrackers: ReadableArray?)
  abstract fun getUTMParamsdictionaryValue(callback: Promise)
  abstract fun getUTMParamsdictionaryValueForLogin(callback: Promise)
  abstract fun getAppsFlyerUID(callback: Promise)
  /**
   * services is a ReadableArray; logScreenName takes the same kind of list.
   */
  abstract fun performLogoutOn(services: ReadableArray)
  abstract fun appsFlyereferralLink(callback: Promise)
  abstract fun performSetup()
  abstract fun logScreenName(screenName: String, services: ReadableArray)
  abstract fun uniqueDeviceID(callback: Promise)
}
