package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's SystemSettings (the SDK is not served): only its LogLevel, which the app's
 * app.LogLevelSetter takes. It sets nothing; no Conviva SDK runs in this build.
 */
public class SystemSettings {
    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }

    public LogLevel logLevel = LogLevel.NONE;
}
