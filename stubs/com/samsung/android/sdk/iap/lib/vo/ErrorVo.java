// Stand-in for the Samsung IAP SDK 5.x, written from the app's calls; it answers unpaid.
package com.samsung.android.sdk.iap.lib.vo;

public class ErrorVo {
    private final int errorCode;

    public ErrorVo(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 means success. */
    public int getErrorCode() {
        return errorCode;
    }
}
