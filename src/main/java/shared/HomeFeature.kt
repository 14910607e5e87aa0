package shared

/** The home screen's feature values React asks for: the shop's address and title (feature flags). */
class HomeFeature {
    fun getAlnerenShopBaseUrl(): String = app.FeatureFlags.getString("alneren_shop_base_url") ?: ""

    fun getAlnerenShopTitle(): String = app.FeatureFlags.getString("alneren_shop_title") ?: ""
}
