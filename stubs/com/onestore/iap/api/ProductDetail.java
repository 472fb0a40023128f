// Stand-in for the OneStore IAP SDK (IAP API v5), written from the app's calls; it answers unpaid.
package com.onestore.iap.api;

public class ProductDetail {
    private final String productId;
    private final String title;
    private final String type;
    private final String price;

    ProductDetail(String productId, String title, String type, String price) {
        this.productId = productId;
        this.title = title;
        this.type = type;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /** The plain amount in won, e.g. "1200"; the app appends the currency. */
    public String getPrice() {
        return price;
    }
}
