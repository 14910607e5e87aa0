/*
 * Holds a response's status code, message and nested assist entry, each bound to a JSON key by
 * JsonField and read through getters. responseCode is a boxed Integer, so it can be null.
 */
package o;

public class ResponseDetails {
    @JsonField(name = "assistBaseSRO")
    private AssistEntry assistBase;
    @JsonField(name = "responseCode")
    private Integer responseCode;
    @JsonField(name = "responseMessage")
    private String responseMessage;

    public Integer getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public AssistEntry getAssistBase() {
        return this.assistBase;
    }
}
