/*
 * Holds retry settings: an attempt count, a retry limit and a backoff whose delay getDelay
 * reports. The name is passed to the parent along with false.
 */
package o;

public class RetryConfig extends ensureContainer {
  private int attempts;
  
  private int retryLimit;
  
  private Backoff backoff;
  
  public RetryConfig(int attempts, int retryLimit, Backoff backoff, String name) {
    super(false, name);
    this.attempts = attempts;
    this.retryLimit = retryLimit;
    // Keeps a new Backoff built from the argument rather than the caller's object.
    this.backoff = new Backoff(backoff);
  }
  
  public Backoff getBackoff() {
    return this.backoff;
  }
  
  public int getAttempts() {
    return this.attempts;
  }
  
  public int getRetryLimit() {
    return this.retryLimit;
  }
  
  public int getDelay() {
    return this.backoff.getDelay();
  }
}
