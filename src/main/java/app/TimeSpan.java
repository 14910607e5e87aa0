/*
 * Immutable days, hours, minutes and seconds span that formats as a clock string. It can fold
 * larger units into minutes or hours when a countdown does not show those units.
 */
package app;

import com.fentavio.storyly.util.formatter.CountdownUnit;

import java.util.Set;

public final class TimeSpan {
    public final long days;
    public final long hours;
    public final long minutes;
    public final long seconds;

    public TimeSpan(long days, long hours, long minutes, long seconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    // Each set bit of mask replaces the matching value with zero.
    public TimeSpan(long days, long hours, long minutes, long seconds, int mask) {
        // Bit 1 clears days, 2 clears hours, 4 clears minutes and 8 clears seconds; mask 5, for
        // example, keeps only hours and seconds.
        this((mask & 1) != 0 ? 0L : days, (mask & 2) != 0 ? 0L : hours, (mask & 4) != 0 ? 0L : minutes, (mask & 8) != 0 ? 0L : seconds);
    }
    
    public TimeSpan() {
        // Mask 15 clears all four fields, giving an all-zero span.
        this(0L, 0L, 0L, 0L, 15);
    }
    
    public final String format() {
        // Days appear only when positive; 2 days, 3 h, 4 min, 5 s gives "2/" followed by the three
        // components, each passed through formatComponent and joined by ':'.
        String dayPrefix = days > 0L ? String.valueOf(days) + '/' : "";
        String result = String.valueOf(dayPrefix) + TimeFormat.formatComponent(hours) + ':' + TimeFormat.formatComponent(minutes) + ':' + TimeFormat.formatComponent(seconds);
        return result;
    }
    
    /**
     * Minutes stand alone when hours are shown; otherwise hours are folded in, and days too unless
     * days are shown. For 1 d 2 h 3 min, {HOUR} gives 3, {DAY} gives 123, and {MINUTE} gives 1563.
     */
    public final long getMinutesIn(Set<? extends CountdownUnit> formats) {
        long minutes = this.minutes;
        if (formats.contains(CountdownUnit.HOUR)) {
            return minutes;
        } else {
            minutes += 60L * this.hours;
            if (formats.contains(CountdownUnit.DAY)) {
                return minutes;
            } else {
                return minutes + 60L * (24L * this.days);
            }
        }
    }
    
    public final long getHoursIn(Set<? extends CountdownUnit> formats) {
        long hours = this.hours;
        // For example, 1 day and 2 hours gives 26 unless DAY is among the shown units, in which
        // case it gives 2.
        return formats.contains(CountdownUnit.DAY) ? hours : hours + 24L * this.days;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeSpan)) {
            return false;
        } else {
            TimeSpan that = (TimeSpan)other;
            if (this.days != that.days) {
                return false;
            } else if (this.hours != that.hours) {
                return false;
            } else if (this.minutes != that.minutes) {
                return false;
            } else {
                return this.seconds == that.seconds;
            }
        }
    }
    
    public int hashCode() {
        // Folds the four fields in order with the multiplier 31, matching the fields that equals
        // compares.
        int result = Long.hashCode(this.days);
        result = result * 31 + Long.hashCode(this.hours);
        result = result * 31 + Long.hashCode(this.minutes);
        result = result * 31 + Long.hashCode(this.seconds);
        return result;
    }
    
    public String toString() {
        return "DateTimeField(day=" + this.days + ", hour=" + this.hours + ", minute=" + this.minutes + ", second=" + this.seconds + ')';
    }
}
