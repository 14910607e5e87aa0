// Stand-in for the PhonePe intent SDK's availability request (not served): the server's body and checksum.
package com.phonepe.intent.sdk.api;

public final class AvailabilityCheckRequest {
    private AvailabilityCheckRequest() {
    }

    public static final class AvailabilityCheckRequestBuilder {
        public AvailabilityCheckRequestBuilder setData(String data) {
            return this;
        }

        public AvailabilityCheckRequestBuilder setChecksum(String checksum) {
            return this;
        }

        public AvailabilityCheckRequest build() {
            return new AvailabilityCheckRequest();
        }
    }
}
