// Stand-in for the OneStore IAP SDK (IAP API v5), written from the app's calls; it answers unpaid.
// Products come from billingstandin.StoreCatalog; a purchase flow always ends with RESULT_USER_CANCELED.
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import billingstandin.StoreCatalog;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {

    public interface ServiceConnectionListener {
        void onConnected();

        void onDisconnected();

        void onErrorNeedUpdateException();
    }

    public interface BillingSupportedListener {
        void onSuccess();

        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    public interface QueryProductsListener {
        void onSuccess(List<ProductDetail> productDetails);

        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    public interface QueryPurchaseListener {
        void onSuccess(List<PurchaseData> purchaseDataList, String productType);

        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    public interface PurchaseFlowListener {
        void onSuccess(PurchaseData purchaseData);

        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    private boolean connecting;
    private boolean connected;

    /** The license key is not checked. */
    public PurchaseClient(Context context, String key) {
    }

    /**
     * Unlike the real client, this binds no store service and never checks whether the store app
     * is installed or up to date, so onConnected follows on the main thread unless terminate()
     * comes first, and onErrorNeedUpdateException is never called.
     */
    public void connect(ServiceConnectionListener listener) {
        connecting = true;
        post(() -> {
            if (!connecting) return; // terminate() came first
            connected = true;
            listener.onConnected();
        });
    }

    public void terminate() {
        connecting = false;
        connected = false;
    }

    public void isBillingSupportedAsync(int apiVersion, BillingSupportedListener listener) {
        post(() -> {
            if (connected) listener.onSuccess();
            else listener.onError(IapResult.RESULT_SERVICE_UNAVAILABLE);
        });
    }

    /** onSuccess with one ProductDetail per asked id found in the catalog, in the order asked. */
    public void queryProductsAsync(int apiVersion, ArrayList<String> productIdList, String productType,
                                   QueryProductsListener listener) {
        if (!connected) {
            post(() -> listener.onError(IapResult.RESULT_SERVICE_UNAVAILABLE));
            return;
        }
        List<ProductDetail> details = new ArrayList<>();
        if (IapEnum.ProductType.IN_APP.getType().equals(productType)) {
            for (StoreCatalog.Product p : StoreCatalog.products(productIdList)) {
                details.add(new ProductDetail(p.id(), p.title(), productType, String.valueOf(p.price())));
            }
        }
        post(() -> listener.onSuccess(details));
    }

    /** onSuccess with one PurchaseData per owned catalog product. */
    public void queryPurchasesAsync(int apiVersion, String productType, QueryPurchaseListener listener) {
        if (!connected) {
            post(() -> listener.onError(IapResult.RESULT_SERVICE_UNAVAILABLE));
            return;
        }
        List<PurchaseData> purchases = new ArrayList<>();
        if (IapEnum.ProductType.IN_APP.getType().equals(productType)) {
            for (String id : StoreCatalog.ownedIds()) purchases.add(new PurchaseData(id));
        }
        post(() -> listener.onSuccess(purchases, productType));
    }

    /** The flow always ends unpaid: onError(RESULT_USER_CANCELED). */
    public void launchPurchaseFlowAsync(int apiVersion, Activity activity, int requestCode, String productId,
                                        String productName, String productType, String devPayload,
                                        String gameUserId, boolean promotionApplicable,
                                        PurchaseFlowListener listener) {
        // No purchase screen is opened, and activity and requestCode go unused; with the real
        // client the result comes back through the activity's onActivityResult and
        // handlePurchaseData.
        IapResult result = connected ? IapResult.RESULT_USER_CANCELED : IapResult.RESULT_SERVICE_UNAVAILABLE;
        post(() -> listener.onError(result));
    }

    /** No flow ever returns purchase data, so there is never any to handle. */
    public boolean handlePurchaseData(Intent data) {
        return false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
