package o;

import java.util.Date;

/**
 * Single callback; implementations receive the updated date.
 */
public interface DateListener {
    /**
     * When timer is completed this function will be called with updated date time
     */
    void onTimerCompleted(Date updatedDate);
}
