// Stand-in for the PhonePe intent SDK's transaction request (not served): the order's body, checksum, endpoint, headers.
package com.phonepe.intent.sdk.api;

import java.util.HashMap;

public final class TransactionRequest {
    final String data;
    final String checksum;
    final String url;
    final HashMap<String, String> headers;

    TransactionRequest(String data, String checksum, String url, HashMap<String, String> headers) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
        this.headers = headers;
    }
}
