/*
 * Maps each TimeUnit ordinal to a case number used by TimeRatio: 1 for nanoseconds, 2 for
 * microseconds, 3 for milliseconds, and 0 for every other unit, which selects the default case.
 */
package o;

import java.util.concurrent.TimeUnit;

class TimeUnitMapping
{
    static final int[] ordinalMap;
    
    static {
        ordinalMap = new int[TimeUnit.values().length];
        try {
            TimeUnitMapping.ordinalMap[TimeUnit.NANOSECONDS.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            TimeUnitMapping.ordinalMap[TimeUnit.MICROSECONDS.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            TimeUnitMapping.ordinalMap[TimeUnit.MILLISECONDS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
    }
}
