// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

/** The result of a request: exactly one of the two is called. */
public abstract class ResponseCallback<T> {
    public ResponseCallback() {
    }

    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
