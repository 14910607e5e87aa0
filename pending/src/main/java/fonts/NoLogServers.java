/*
 * Singleton invalid log-list result; the private constructor leaves INSTANCE as the only instance.
 */
package fonts;

public final class NoLogServers extends LogListResult.Invalid {
  public static final NoLogServers INSTANCE = new NoLogServers();

  private NoLogServers() {}

  @Override public String toString() {
    return "log-list.json contains no log servers";
  }
}
