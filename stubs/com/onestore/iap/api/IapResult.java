// Stand-in for the OneStore IAP SDK (IAP API v5), written from the app's calls; it answers unpaid.
package com.onestore.iap.api;

public enum IapResult {
    RESULT_OK,
    RESULT_USER_CANCELED,
    RESULT_SERVICE_UNAVAILABLE
}
