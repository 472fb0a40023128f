// Stand-in for the Google Play Billing Library 1.x, written from the app's calls; it answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        /** Null when the response code is not OK. */
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
