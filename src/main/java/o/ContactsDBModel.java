/*
 * Holds one phone contact together with the matching app user's profile data, follow state and a
 * social connection status string. The identity fields (id, contact name, phone number) are final,
 * while profile and status fields have setters. All twelve fields take part in equals, hashCode
 * and toString. The status is never null, because the constructor, its setter and
 * updateSocialConnectionStatus each check for a null value. The masked constructor fills in
 * defaults for the optional arguments before delegating.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.social.SocialHelper;

public final class ContactsDBModel {
    /**
     * Zero means the contact has no app account, and isAppUser tests for a positive value.
     */
    private int appUserId;
    private String appGUserId;
    private String appProfilePic;
    private String appTeamName;
    private String appUserFullName;
    private final String contactName;
    private final int id;
    private boolean isFollowing;
    private Integer loyaltyLevel;
    /**
     * Kept non-null and stored as a string name rather than the enum, so
     * updateSocialConnectionStatus converts its argument first.
     */
    private String mSocialConnectionStatus;
    private final String phoneNumber;
    private String userProfilePic;

    /**
     * Only mSocialConnectionStatus is checked for null. Every other reference argument may be null
     * and is compared and hashed in a null-tolerant way.
     */
    public ContactsDBModel(int id, String contactName, String phoneNumber, String userProfilePic, int appUserId, String appGUserId, Integer loyaltyLevel, String appTeamName, String appUserFullName, String appProfilePic, boolean isFollowing, String mSocialConnectionStatus) {
        Intrinsics.checkNotNullParameter(mSocialConnectionStatus, "mSocialConnectionStatus");
        this.id = id;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.userProfilePic = userProfilePic;
        this.appUserId = appUserId;
        this.appGUserId = appGUserId;
        this.loyaltyLevel = loyaltyLevel;
        this.appTeamName = appTeamName;
        this.appUserFullName = appUserFullName;
        this.appProfilePic = appProfilePic;
        this.isFollowing = isFollowing;
        this.mSocialConnectionStatus = mSocialConnectionStatus;
    }

    // Bits in defaultsMask select default values for the optional arguments.
    public ContactsDBModel(int id, String contactName, String phoneNumber, String userProfilePic, int appUserId, String appGUserId, Integer loyaltyLevel, String appTeamName, String appUserFullName, String appProfilePic, boolean isFollowing, String mSocialConnectionStatus, int defaultsMask) {
        // Bits 16 through 2048 each reset one optional argument: appUserId to 0, the strings and
        // loyaltyLevel to null, isFollowing to false and the status to an empty string. Bits 1 to
        // 8 are not read, so the first four arguments always pass through. For example, a mask of
        // 48 (16 | 32) keeps everything except appUserId, which becomes 0, and appGUserId, which
        // becomes null.
        this(id, contactName, phoneNumber, userProfilePic, (defaultsMask & 16) != 0 ? 0 : appUserId, (defaultsMask & 32) != 0 ? null : appGUserId, (defaultsMask & 64) != 0 ? null : loyaltyLevel, (defaultsMask & 128) != 0 ? null : appTeamName, (defaultsMask & 256) != 0 ? null : appUserFullName, (defaultsMask & 512) != 0 ? null : appProfilePic, (defaultsMask & 1024) != 0 ? false : isFollowing, (defaultsMask & 2048) != 0 ? "" : mSocialConnectionStatus);
    }

    public final int getId() {
        return this.id;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getUserProfilePic() {
        return this.userProfilePic;
    }

    /**
     * This field feeds hashCode, so changing it changes the instance's hash. Avoid changing it
     * while the instance sits in a hash-based collection.
     */
    public final void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public final int getAppUserId() {
        return this.appUserId;
    }

    public final void setAppGUserId(String appGUserId) {
        this.appGUserId = appGUserId;
    }

    public final String getAppGUserId() {
        return this.appGUserId;
    }

    public final Integer getLoyaltyLevel() {
        return this.loyaltyLevel;
    }

    public final String getAppTeamName() {
        return this.appTeamName;
    }

    public final void setAppTeamName(String appTeamName) {
        this.appTeamName = appTeamName;
    }

    public final void setAppUserFullName(String appUserFullName) {
        this.appUserFullName = appUserFullName;
    }

    public final String getAppUserFullName() {
        return this.appUserFullName;
    }

    public final String getAppProfilePic() {
        return this.appProfilePic;
    }

    public final void setAppProfilePic(String appProfilePic) {
        this.appProfilePic = appProfilePic;
    }

    public final boolean isFollowing() {
        return this.isFollowing;
    }

    public final String getSocialConnectionStatus() {
        return this.mSocialConnectionStatus;
    }

    public final void setSocialConnectionStatus(String status) {
        // Throws on null, which lets hashCode hash the status without a null check.
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.mSocialConnectionStatus = status;
    }

    /**
     * For example, a model built through the masked constructor with bit 16 set has appUserId 0
     * and reports false.
     */
    public final boolean isAppUser() {
        return this.appUserId > 0;
    }

    public final void updateSocialConnectionStatus(MyConnectionStatus myConnectionStatus) {
        Intrinsics.checkNotNullParameter(myConnectionStatus, "myConnectionStatus");
        // Replaces the stored string with the name SocialHelper gives for the enum. The next line
        // throws if that name is null.
        String status = SocialHelper.getStatusName(myConnectionStatus);
        Intrinsics.checkNotNullExpressionValue(status, "getUserConnectionStatusString(myConnectionStatus)");
        this.mSocialConnectionStatus = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactsDBModel)) {
            return false;
        }
        ContactsDBModel other = (ContactsDBModel) obj;
        // Any single differing field, including the mutable ones, makes two models unequal.
        // References are compared with Intrinsics.areEqual, so two nulls match.
        if (this.id != other.id || !Intrinsics.areEqual((Object) this.contactName, (Object) other.contactName) || !Intrinsics.areEqual((Object) this.phoneNumber, (Object) other.phoneNumber) || !Intrinsics.areEqual((Object) this.userProfilePic, (Object) other.userProfilePic) || this.appUserId != other.appUserId || !Intrinsics.areEqual((Object) this.appGUserId, (Object) other.appGUserId) || !Intrinsics.areEqual(this.loyaltyLevel, other.loyaltyLevel) || !Intrinsics.areEqual((Object) this.appTeamName, (Object) other.appTeamName) || !Intrinsics.areEqual((Object) this.appUserFullName, (Object) other.appUserFullName) || !Intrinsics.areEqual((Object) this.appProfilePic, (Object) other.appProfilePic) || this.isFollowing != other.isFollowing || !Intrinsics.areEqual((Object) this.mSocialConnectionStatus, (Object) other.mSocialConnectionStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.id;
        String str = this.contactName;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.phoneNumber;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.userProfilePic;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        int i2 = this.appUserId;
        String str4 = this.appGUserId;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        Integer num = this.loyaltyLevel;
        int hashCode5 = num == null ? 0 : num.hashCode();
        String str5 = this.appTeamName;
        int hashCode6 = str5 == null ? 0 : str5.hashCode();
        String str6 = this.appUserFullName;
        int hashCode7 = str6 == null ? 0 : str6.hashCode();
        String str7 = this.appProfilePic;
        int hashCode8 = str7 != null ? str7.hashCode() : 0;
        int i3 = this.isFollowing ? 1 : 0;
        // Folds the fields in declaration order with multiplier 31. Null references contribute 0,
        // and the status is hashed directly because it is never null.
        return (((((((((((((((((((((i * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + i2) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + i3) * 31) + this.mSocialConnectionStatus.hashCode();
    }

    @Override
    public String toString() {
        // The output labels differ from the field names: the fields prefixed with app print with
        // an acme prefix instead.
        return "ContactsDBModel(id=" + this.id + ", contactName=" + this.contactName + ", phoneNumber=" + this.phoneNumber + ", userProfilePic=" + this.userProfilePic + ", acmeUserId=" + this.appUserId + ", acmeGUserId=" + this.appGUserId + ", loyaltyLevel=" + this.loyaltyLevel + ", acmeTeamName=" + this.appTeamName + ", acmeUserFullName=" + this.appUserFullName + ", acmeProfilePic=" + this.appProfilePic + ", isFollowing=" + this.isFollowing + ", mSocialConnectionStatus=" + this.mSocialConnectionStatus + ")";
    }
}
