package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's ConvivaConstants (the SDK is not served): only its DeviceType, which the app's
 * app.PlayerMetadataProvider answers. A plain enum; no Conviva SDK runs in this build.
 */
public class ConvivaConstants {
    public enum DeviceType { DESKTOP, CONSOLE, SETTOP, MOBILE, TABLET, SMARTTV, UNKNOWN }
}
