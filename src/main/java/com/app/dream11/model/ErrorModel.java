/*
 * Builds a user-facing error as an Exception whose details live in a nested Error record. The
 * shorter constructors chain down to the three-argument one and leave absent values null. The
 * seven-argument constructor adds a failed request's code, HTTP status, endpoint and message on
 * top. getMessage reads the record, so the exception's text follows whatever the record's setters
 * last stored.
 */
package com.app.dream11.model;

/**
 * An error shown to the user or handed to React: the server's message code, title and text plus the
 * request it came from, kept in {@link Error}.
 */
public class ErrorModel extends Exception {
    private final Error error = new Error();

    public ErrorModel(String msgCode, String msgTitle, String msgText) {
        // The code starts as the message code, so an error built without request details still has
        // one; the request constructor then replaces it with its own code.
        error.setCode(msgCode);
        error.msgCode = msgCode;
        error.msgTitle = msgTitle;
        error.setMsgText(msgText);
    }

    /** The error of a failed request: also its code, HTTP code, the endpoint (or operation) and a message. */
    public ErrorModel(String msgCode, String msgTitle, String msgText, String code, int httpCode, String apiEndPoint,
            String message) {
        this(msgCode, msgTitle, msgText);
        error.setCode(code);
        error.setHttpCode(httpCode);
        error.setApiEndPoint(apiEndPoint);
        error.setMessage(message);
    }

    public ErrorModel(String msgCode, String msgText) {
        this(msgCode, null, msgText);
    }

    public ErrorModel(String msgText) {
        this(null, msgText);
    }

    public ErrorModel() {
        this(null);
    }

    public Error getError() {
        return error;
    }

    @Override
    public String getMessage() {
        // Prefers the shown text and falls back to the request's message: built with text null and
        // message "boom", it returns "boom"; with both null it returns null.
        return error.getMsgText() != null ? error.getMsgText() : error.message;
    }

    public static class Error {
        private String code;
        private String msgCode;
        private String msgTitle;
        private String msgText;
        private String message;
        /**
         * Stays 0 unless the request constructor sets it.
         */
        private int httpCode;
        private String apiEndPoint;
        private Throwable innerException;

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public void setHttpCode(int httpCode) {
            this.httpCode = httpCode;
        }

        public String getApiEndPoint() {
            return apiEndPoint;
        }

        public void setApiEndPoint(String apiEndPoint) {
            this.apiEndPoint = apiEndPoint;
        }

        public void setInnerException(Throwable innerException) {
            this.innerException = innerException;
        }
    }
}
