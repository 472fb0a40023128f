// Stand-in for the Samsung IAP SDK 5.x, written from the app's calls; it answers unpaid.
package com.samsung.android.sdk.iap.lib.vo;

public class OwnedProductVo {
    private final String itemId;

    public OwnedProductVo(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
