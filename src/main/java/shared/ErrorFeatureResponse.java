/*
 * Mutable holder describing how an error response is handled: the action to take, the endpoint and
 * status code involved, an untyped payload, and whether a policy already handled it.
 */
package shared;

import com.app.dream11.core.ErrorActionEnum;

public class ErrorFeatureResponse {
    private ErrorActionEnum action;
    private Object data;
    private String endpoint;
    /**
     * Starts false and changes only through its setter; no getter exposes it, so toString is the
     * only place it is read.
     */
    private boolean isHandledByPolicy = false;
    private int statusCode;

    public ErrorActionEnum getAction() {
        return this.action;
    }

    public void setAction(ErrorActionEnum action) {
        this.action = action;
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setHandledByPolicy(boolean handledByPolicy) {
        this.isHandledByPolicy = handledByPolicy;
    }

    @Override
    public String toString() {
        return "ErrorFeatureResponse{action=" + this.action + ", endpoint='" + this.endpoint + "', statusCode=" + this.statusCode + ", isHandledByPolicy=" + this.isHandledByPolicy + ", data=" + this.data + '}';
    }
}
