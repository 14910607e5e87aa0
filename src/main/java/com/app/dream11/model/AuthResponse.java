package com.app.dream11.model;

import java.util.HashMap;

/**
 * The signed-in user as the login answer gives it: id, team and first name, e-mail, the session's tokens, the user's
 * state, whether to show the onboarding, the Firebase config and the user's details.
 */
public class AuthResponse {
    private int userId;
    private String teamName;
    private String firstName;
    private String email;
    private UserDetails userDetails;
    private String accessToken;
    private String refreshToken;
    private boolean shouldShowOnboarding;
    private String stateName;
    private int stateId;
    private HashMap<String, Object> firebaseConfig;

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

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isShouldShowOnboarding() {
        return shouldShowOnboarding;
    }

    public String getStateName() {
        return stateName;
    }

    public int getStateId() {
        return stateId;
    }

    public HashMap<String, Object> getFirebaseConfig() {
        return firebaseConfig;
    }

    public static class UserDetails {
        private String verifiedStatus;
        private RegisteredUserInfo userInfo;

        public String getVerifiedStatus() {
            return verifiedStatus;
        }

        public RegisteredUserInfo getUserInfo() {
            return userInfo;
        }
    }
}
