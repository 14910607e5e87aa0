package com.app.dream11.model;

/**
 * The signed-in user's profile as the login answer gives it (AuthResponse's user details): name, segment, mobile number
 * and whether it is verified, referral code, team name and the campaign the user came from.
 */
public class RegisteredUserInfo {
    private String userFullName;
    private String userSegment;
    private String mobileNum;
    private boolean mobileVerified;
    private String shortRefCode;
    private String teamName;
    private String utmSource;
    private String utmRef;

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserSegment() {
        return userSegment;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public String getShortRefCode() {
        return shortRefCode;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmRef() {
        return utmRef;
    }
}
