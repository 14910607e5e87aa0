/*
 * Unchecked exception carrying a message and the underlying cause, which are handed to
 * RuntimeException in that order.
 */
package com.instabug.library.networkv2.execptions;

public final class RequestException extends RuntimeException {
    public RequestException(Throwable throwable, String message) {
        super(message, throwable);
    }
}
