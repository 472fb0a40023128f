// Stand-in for the Google Play Billing Library 1.x, written from the app's calls; it answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases may be null (it is whenever responseCode is not OK). */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
