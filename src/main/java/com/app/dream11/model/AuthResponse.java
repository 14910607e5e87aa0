package com.app.dream11.model;

/**
 * The signed-in user as the login answer gives it: id, team and first name, e-mail and the user's details.
 */
public class AuthResponse {
    private int userId;
    private String teamName;
    private String firstName;
    private String email;
    private UserDetails userDetails;

    public int getUserId() {
        return userId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public static class UserDetails {
        private Object verifiedStatus;
        private UserInfo userInfo;

        public Object getVerifiedStatus() {
            return verifiedStatus;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class UserInfo {
        private String userFullName;
        private String userSegment;
        private String mobileNum;

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserSegment() {
            return userSegment;
        }

        public String getMobileNum() {
            return mobileNum;
        }
    }
}
