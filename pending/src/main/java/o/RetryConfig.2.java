package o;

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

public interface RetryConfig {
    NetworkRetrialPolicy getPolicy();

    long getDelay();
}
