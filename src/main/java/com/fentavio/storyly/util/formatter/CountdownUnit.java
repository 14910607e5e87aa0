package com.fentavio.storyly.util.formatter;

/**
 * The units a countdown shows, as app.TimeSpan asks for them (written from its calls: DAY and HOUR are the ones it asks).
 */
public enum CountdownUnit {
    DAY,
    HOUR
}
