// Stand-in for the Samsung IAP SDK 5.x, written from the app's calls; it answers unpaid.
package com.samsung.android.sdk.iap.lib.vo;

public class ProductVo {
    private final String itemId;
    private final String itemName;
    private final String itemDesc;
    private final String itemPriceString;

    public ProductVo(String itemId, String itemName, String itemDesc, String itemPriceString) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.itemPriceString = itemPriceString;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    /** Formatted price, e.g. "\u20A91,200". */
    public String getItemPriceString() {
        return itemPriceString;
    }
}
