// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.network;

/** Why a request failed. */
public class ErrorResult {
    private final String errorMessage;

    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
