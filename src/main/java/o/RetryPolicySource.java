/*
 * Supplies a RetryPolicy and a delay, as a long.
 */
package o;

import com.dream.sports.pluggermodule.config.RetryPolicy;

public interface RetryPolicySource {
    RetryPolicy getPolicy();

    long getDelay();
}
