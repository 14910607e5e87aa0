package common

import fonts.PreferenceStore

/**
 * The install's campaign (UTM) values, as the settings store holds them when read.
 */
class AttributionParams(preferences: PreferenceStore) {
  val utmSource: String? = preferences.getString("utm_source", null)
  val utmCampaign: String? = preferences.getString("utm_campaign", null)
  val utmContent: String? = preferences.getString("utm_content", null)
  val utmTerm: String? = preferences.getString("utm_term", null)
  val utmMedium: String? = preferences.getString("utm_medium", null)
}
