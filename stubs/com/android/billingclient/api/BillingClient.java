// Stand-in for the Google Play Billing Library 1.x, written from the app's calls; it answers unpaid.
// Products come from billingstandin.StoreCatalog; a billing flow always ends with USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingstandin.StoreCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the Play Billing client without the Play Store: connection setup is posted to the main
 * looper and reports OK unless endConnection came first, and SKU details and purchases come from
 * StoreCatalog; queries and billing flows made before readiness answer SERVICE_DISCONNECTED.
 */
public class BillingClient {

    public static final class BillingResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponse() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean connecting;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        connecting = true;
        post(() -> {
            if (!connecting) return; // endConnection() came first
            ready = true;
            listener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void endConnection() {
        connecting = false;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers OK with the asked in-app skus found in the catalog; when not ready, a non-OK code and a null list. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getSkuType())) {
            String label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            for (StoreCatalog.Product p : StoreCatalog.products(params.getSkusList())) {
                details.add(new SkuDetails(p.id(), p.title() + " (" + label + ")", p.description(), p.wonPrice()));
            }
        }
        post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /** Synchronous: one Purchase per owned in-app catalog product. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            for (String id : StoreCatalog.ownedIds()) purchases.add(new Purchase(id));
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    /** Returns OK, then the flow ends unpaid: onPurchasesUpdated(USER_CANCELED, null). */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return BillingResponse.SERVICE_DISCONNECTED;
        // No purchase screen opens here, unlike the real library, which shows the Play purchase UI
        // before reporting to this listener.
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
