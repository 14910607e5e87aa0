/*
 * Wraps the profile feature taken once from the FeatureProvider instance at construction and
 * exposes its user id, slug list and active game name. The two object getters check the value they
 * return with Kotlin's Intrinsics, which throws on null instead of passing the null on.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfileFeatureHolder {
    private final ProfileFeature profileFeature;

    public ProfileFeatureHolder() {
        FeatureProvider.Companion companion = FeatureProvider.Companion;
        this.profileFeature = FeatureProvider.Companion.getInstance().getProfileFeature();
    }

    public final int getUserId() {
        return this.profileFeature.getUserId();
    }

    public final ArrayList<String> getSlugList() {
        ArrayList<String> slugList = this.profileFeature.getSlugList();
        Intrinsics.checkNotNullExpressionValue(slugList, "profileFeature.slugList");
        return slugList;
    }

    public final String getGameName() {
        String gameName = this.profileFeature.getActiveGameConfig().getGameName();
        Intrinsics.checkNotNullExpressionValue(gameName, "profileFeature.activeGameConfig.gameName");
        return gameName;
    }
}
