/*
 * Binds a response's url, code and message to JSON keys through JsonField. The primitive
 * responseCode defaults to 0 rather than null.
 */
package o;

public class ResponseInfo {
    @JsonField(name = "url")
    private String url;
    @JsonField(name = "responseCode")
    private int responseCode;
    @JsonField(name = "responseMessage")
    private String responseMessage;

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getUrl() {
        return this.url;
    }
}
