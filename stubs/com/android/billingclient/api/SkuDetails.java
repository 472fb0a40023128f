// Stand-in for the Google Play Billing Library 1.x, written from the app's calls; it answers unpaid.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String description;
    private final String price;

    SkuDetails(String sku, String title, String description, String price) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    /** Catalog title followed by " (app label)". */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** Formatted price, e.g. "\u20A91,200". */
    public String getPrice() {
        return price;
    }
}
