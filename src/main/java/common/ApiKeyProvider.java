package common;

/** The API key a plugger client config gives its requests. */
public interface ApiKeyProvider {
    String getApiKey();
}
