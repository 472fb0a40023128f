// Stand-in for the Google Play Billing Library 1.x, written from the app's calls; it answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    /** skuDetailsList is non-null when responseCode is OK, null otherwise. */
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
