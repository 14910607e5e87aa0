// Stand-in for the Google Pay in-app client (com.google.android.apps.nbu.paisa.inapp.client.api), which is not
// served: Wallet hands out the PaymentsClient the app calls.
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
