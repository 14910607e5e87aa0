/*
 * Turns a numerator over a denominator in some time unit into a per-second rate.
 */
package o;

import java.util.concurrent.TimeUnit;

public class TimeRatio
{
    private long denominator;
    private long numerator;
    private TimeUnit unit;
    
    public TimeRatio(final long numerator, final long denominator, final TimeUnit unit) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.unit = unit;
    }
    
    public double getValue() {
        // Sub-second units scale the ratio up by that unit's count per second, so 5 over 10 ms
        // gives 5 / 10 * 1000 = 500. Other units convert the denominator to seconds, so 120 over 2
        // minutes gives 120 / 120 = 1. A zero denominator yields infinity or NaN rather than an
        // exception.
        switch (TimeUnitMapping.ordinalMap[this.unit.ordinal()]) {
            default: {
                return this.numerator / (double)this.unit.toSeconds(this.denominator);
            }
            case 1: {
                return this.numerator / (double)this.denominator * TimeUnit.SECONDS.toNanos(1L);
            }
            case 2: {
                return this.numerator / (double)this.denominator * TimeUnit.SECONDS.toMicros(1L);
            }
            case 3: {
                return this.numerator / (double)this.denominator * TimeUnit.SECONDS.toMillis(1L);
            }
        }
    }
}
