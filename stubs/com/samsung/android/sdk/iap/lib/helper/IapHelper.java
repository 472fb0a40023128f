// Stand-in for the Samsung IAP SDK 5.x, written from the app's calls; it answers unpaid.
// Products come from billingstandin.StoreCatalog; a payment always ends canceled (error code 1).
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingstandin.StoreCatalog;

import com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener;
import com.samsung.android.sdk.iap.lib.listener.OnGetProductsDetailsListener;
import com.samsung.android.sdk.iap.lib.listener.OnPaymentListener;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;

import java.util.ArrayList;
import java.util.List;

public class IapHelper {
    private static final int ERROR_NONE = 0;
    private static final int ERROR_PAYMENT_CANCELED = 1;
    private static final String TYPE_ITEM = "item";

    private static IapHelper instance;

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) instance = new IapHelper();
        return instance;
    }

    /** No dialog is ever shown; errors reach the listeners only. */
    public void setShowErrorDialog(boolean showErrorDialog) {
    }

    /** Every mode behaves alike here. */
    public void setOperationMode(HelperDefine.OperationMode mode) {
    }

    /** itemIds: ids joined by ","; answers the catalog products among them, in the order asked. */
    public void getProductsDetails(String itemIds, OnGetProductsDetailsListener listener) {
        List<String> ids = new ArrayList<>();
        for (String id : itemIds.split(",")) {
            if (!id.isBlank()) ids.add(id.trim());
        }
        ArrayList<ProductVo> products = new ArrayList<>();
        for (StoreCatalog.Product p : StoreCatalog.products(ids)) {
            products.add(new ProductVo(p.id(), p.title(), p.description(), p.wonPrice()));
        }
        post(() -> listener.onGetProducts(new ErrorVo(ERROR_NONE), products));
    }

    /** productType "item": the owned catalog products; other types own nothing. */
    public void getOwnedList(String productType, OnGetOwnedListListener listener) {
        ArrayList<OwnedProductVo> owned = new ArrayList<>();
        if (TYPE_ITEM.equals(productType)) {
            for (String id : StoreCatalog.ownedIds()) owned.add(new OwnedProductVo(id));
        }
        post(() -> listener.onGetOwnedProducts(new ErrorVo(ERROR_NONE), owned));
    }

    /** The payment always ends unpaid: a non-zero ErrorVo and a null PurchaseVo. */
    public void startPayment(String itemId, String passThroughParam, boolean showSuccessDialog,
                             OnPaymentListener listener) {
        post(() -> listener.onPayment(new ErrorVo(ERROR_PAYMENT_CANCELED), null));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
