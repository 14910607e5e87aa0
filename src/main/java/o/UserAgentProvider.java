package o;

/** The User-Agent o.HttpRequestTask sends: the platform's http.agent, empty when unset. */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
