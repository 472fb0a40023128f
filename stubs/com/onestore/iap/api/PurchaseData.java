// Stand-in for the OneStore IAP SDK (IAP API v5), written from the app's calls; it answers unpaid.
package com.onestore.iap.api;

public class PurchaseData {
    private final String productId;

    PurchaseData(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
