package com.app.dream11.myprofile.profilerevamp.profilemapper;

/**
 * The profile's user type that o.MiniUserData holds (fonts.ProfileMapper maps the GraphQL user type to it).
 */
public enum UserType {
    NORMAL, CELEBRITY, PAGE, SPORTAN, DELETED, UNKNOWN
}
