/*
 * Holds a compact user profile: identity, team, images, verification, social connection, channel
 * and stats, all filled in by the constructor. equals, hashCode and toString each walk all
 * seventeen fields in declaration order. Every reference field may be null, so two instances are
 * equal only when each pair of fields matches, with nulls matching nulls. Because hashCode
 * combines the same fields that equals compares, equal instances always produce equal hashes.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiniUserData {
    /**
     * Returns the stored type as given, which may be null.
     */
    public final UserType getUserType() {
        return this.userType;
    }
    /**
     * Primitive, so equals compares it with != and hashCode uses it directly as the starting
     * value.
     */
    private final int id;

    private final String name;

    /**
     * equals compares this by identity (!=), not through its own equals method.
     */
    private final UserType userType;

    private final String teamName;

    private final String profilePicUrl;

    private final String officialTickUrl;

    private final boolean isMobileNumberVerified;

    private final String userGuid;

    /**
     * Not final, unlike most fields. equals compares it by identity.
     */
    private SocialHelper.ConnectionStatus socialConnectionStatus;

    private final String userLocation;

    /**
     * Not final. equals compares it by value with areEqual.
     */
    private String channelUrl;

    /**
     * Not final. equals compares it by identity, like userType.
     */
    private ChannelCustomType customType;

    /**
     * Boxed so it can be null. A null value hashes as 0 and prints as "null".
     */
    private final Integer winRate;

    private final String contestSize;

    private final Integer totalAwards;

    /**
     * equals and hashCode delegate to the list's own methods. Under the List contract, the same
     * awards in a different order do not match.
     */
    private final List<Award> awards;

    private final Integer totalScore;

    /**
     * Stores each argument exactly as passed, with no null checks. The awards reference is kept as
     * is, so later changes to that list show through this object.
     */
    public MiniUserData(int id, String name, UserType userType, String teamName, String profilePicUrl, String officialTickUrl, boolean isMobileNumberVerified, String userGuid, SocialHelper.ConnectionStatus socialConnectionStatus, String userLocation, String channelUrl, ChannelCustomType customType, Integer winRate, String contestSize, Integer totalAwards, List<Award> awards, Integer totalScore) {
        this.id = id;
        this.name = name;
        this.userType = userType;
        this.teamName = teamName;
        this.profilePicUrl = profilePicUrl;
        this.officialTickUrl = officialTickUrl;
        this.isMobileNumberVerified = isMobileNumberVerified;
        this.userGuid = userGuid;
        this.socialConnectionStatus = socialConnectionStatus;
        this.userLocation = userLocation;
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.winRate = winRate;
        this.contestSize = contestSize;
        this.totalAwards = totalAwards;
        this.awards = awards;
        this.totalScore = totalScore;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(object instanceof MiniUserData))
            return false;
        MiniUserData miniUserData = (MiniUserData)object;
        if (this.id != miniUserData.id)
            return false;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and a single null counts as
        // unequal.
        if (!Intrinsics.areEqual(this.name, miniUserData.name))
            return false;
        if (this.userType != miniUserData.userType)
            return false;
        if (!Intrinsics.areEqual(this.teamName, miniUserData.teamName))
            return false;
        if (!Intrinsics.areEqual(this.profilePicUrl, miniUserData.profilePicUrl))
            return false;
        if (!Intrinsics.areEqual(this.officialTickUrl, miniUserData.officialTickUrl))
            return false;
        // Primitive boolean, compared directly.
        if (this.isMobileNumberVerified != miniUserData.isMobileNumberVerified)
            return false;
        if (!Intrinsics.areEqual(this.userGuid, miniUserData.userGuid))
            return false;
        if (this.socialConnectionStatus != miniUserData.socialConnectionStatus)
            return false;
        if (!Intrinsics.areEqual(this.userLocation, miniUserData.userLocation))
            return false;
        if (!Intrinsics.areEqual(this.channelUrl, miniUserData.channelUrl))
            return false;
        if (this.customType != miniUserData.customType)
            return false;
        if (!Intrinsics.areEqual(this.winRate, miniUserData.winRate))
            return false;
        if (!Intrinsics.areEqual(this.contestSize, miniUserData.contestSize))
            return false;
        if (!Intrinsics.areEqual(this.totalAwards, miniUserData.totalAwards))
            return false;
        // Delegates to List.equals, so element order and each Award's equals decide the result.
        if (!Intrinsics.areEqual(this.awards, miniUserData.awards))
            return false;
        if (!Intrinsics.areEqual(this.totalScore, miniUserData.totalScore))
            return false;
        return true;
    }

    /**
     * Folds the fields in declaration order as h = 31 * h + fieldHash, starting from id. A null
     * field adds 0, and the boolean adds 1 or 0. Example: id 2 with a null name gives (2 * 31 + 0)
     * * 31 = 1922 before the userType hash is added.
     */
    @Override
    public int hashCode() {
        int id = this.id;
        String name = this.name;
        // Starts at 0 so that a null totalScore adds nothing, matching the other null branches.
        int totalScoreHash = 0;
        int nameHash;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // Already multiplied by 31 for the next field, so the final expression adds userTypeHash
        // without another multiply.
        int result = (id * 31 + nameHash) * 31;
        UserType userType = this.userType;
        int userTypeHash;
        if (userType == null) {
            userTypeHash = 0;
        } else {
            userTypeHash = userType.hashCode();
        }
        String teamName = this.teamName;
        int teamNameHash;
        if (teamName == null) {
            teamNameHash = 0;
        } else {
            teamNameHash = teamName.hashCode();
        }
        String profilePicUrl = this.profilePicUrl;
        int profilePicUrlHash;
        if (profilePicUrl == null) {
            profilePicUrlHash = 0;
        } else {
            profilePicUrlHash = profilePicUrl.hashCode();
        }
        String officialTickUrl = this.officialTickUrl;
        int officialTickUrlHash;
        if (officialTickUrl == null) {
            officialTickUrlHash = 0;
        } else {
            officialTickUrlHash = officialTickUrl.hashCode();
        }
        boolean verified = this.isMobileNumberVerified;
        int verifiedHash;
        // true hashes as 1 and false as 0 here.
        if (verified) {
            verifiedHash = 1;
        } else {
            verifiedHash = 0;
        }
        String userGuid = this.userGuid;
        int userGuidHash;
        if (userGuid == null) {
            userGuidHash = 0;
        } else {
            userGuidHash = userGuid.hashCode();
        }
        SocialHelper.ConnectionStatus connectionStatus = this.socialConnectionStatus;
        int connectionStatusHash;
        if (connectionStatus == null) {
            connectionStatusHash = 0;
        } else {
            connectionStatusHash = connectionStatus.hashCode();
        }
        String userLocation = this.userLocation;
        int userLocationHash;
        if (userLocation == null) {
            userLocationHash = 0;
        } else {
            userLocationHash = userLocation.hashCode();
        }
        String channelUrl = this.channelUrl;
        int channelUrlHash;
        if (channelUrl == null) {
            channelUrlHash = 0;
        } else {
            channelUrlHash = channelUrl.hashCode();
        }
        ChannelCustomType channelCustomType = this.customType;
        int customTypeHash;
        if (channelCustomType == null) {
            customTypeHash = 0;
        } else {
            customTypeHash = channelCustomType.hashCode();
        }
        Integer winRate = this.winRate;
        int winRateHash;
        if (winRate == null) {
            winRateHash = 0;
        } else {
            winRateHash = winRate.hashCode();
        }
        String contestSize = this.contestSize;
        int contestSizeHash;
        if (contestSize == null) {
            contestSizeHash = 0;
        } else {
            contestSizeHash = contestSize.hashCode();
        }
        Integer totalAwards = this.totalAwards;
        int totalAwardsHash;
        if (totalAwards == null) {
            totalAwardsHash = 0;
        } else {
            totalAwardsHash = totalAwards.hashCode();
        }
        List<Award> awards = this.awards;
        int awardsHash;
        if (awards == null) {
            awardsHash = 0;
        } else {
            awardsHash = awards.hashCode();
        }
        Integer totalScore = this.totalScore;
        if (totalScore != null) {
            totalScoreHash = totalScore.hashCode();
        }
        // int arithmetic wraps silently on overflow, which only scrambles the hash. The fields go
        // in the same order equals checks them.
        return ((((((((((((((result + userTypeHash) * 31 + teamNameHash) * 31 + profilePicUrlHash) * 31 + officialTickUrlHash) * 31 + verifiedHash) * 31 + userGuidHash) * 31 + connectionStatusHash) * 31 + userLocationHash) * 31 + channelUrlHash) * 31 + customTypeHash) * 31 + winRateHash) * 31 + contestSizeHash) * 31 + totalAwardsHash) * 31 + awardsHash) * 31 + totalScoreHash;
    }

    /**
     * Builds "MiniUserData(id=..., name=..., ...)" with every field in declaration order.
     * StringBuilder.append prints null fields as "null".
     */
    @Override
    public String toString() {
        int id = this.id;
        String name = this.name;
        UserType userType = this.userType;
        String teamName = this.teamName;
        String profilePicUrl = this.profilePicUrl;
        String officialTickUrl = this.officialTickUrl;
        boolean verified = this.isMobileNumberVerified;
        String userGuid = this.userGuid;
        SocialHelper.ConnectionStatus connectionStatus = this.socialConnectionStatus;
        String userLocation = this.userLocation;
        String channelUrl = this.channelUrl;
        ChannelCustomType channelCustomType = this.customType;
        Integer winRate = this.winRate;
        String contestSize = this.contestSize;
        Integer totalAwards = this.totalAwards;
        List<Award> awards = this.awards;
        Integer totalScore = this.totalScore;
        StringBuilder sb = new StringBuilder();
        sb.append("MiniUserData(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", userType=");
        sb.append(userType);
        sb.append(", teamName=");
        sb.append(teamName);
        sb.append(", profilePicUrl=");
        sb.append(profilePicUrl);
        sb.append(", officialTickUrl=");
        sb.append(officialTickUrl);
        sb.append(", isMobileNumberVerified=");
        sb.append(verified);
        sb.append(", userGuid=");
        sb.append(userGuid);
        sb.append(", socialConnectionStatus=");
        sb.append(connectionStatus);
        sb.append(", userLocation=");
        sb.append(userLocation);
        sb.append(", channelUrl=");
        sb.append(channelUrl);
        sb.append(", customType=");
        sb.append(channelCustomType);
        sb.append(", winRate=");
        sb.append(winRate);
        sb.append(", contestSize=");
        sb.append(contestSize);
        sb.append(", totalAwards=");
        sb.append(totalAwards);
        sb.append(", awards=");
        // Appends the list's own toString, which in turn uses each Award's toString.
        sb.append(awards);
        sb.append(", totalScore=");
        sb.append(totalScore);
        sb.append(")");
        return sb.toString();
    }
}
