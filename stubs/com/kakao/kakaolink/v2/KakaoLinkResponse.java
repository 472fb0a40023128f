// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.kakaolink.v2;

/** The answer to a sent link (the app uses it as a type only). */
public class KakaoLinkResponse {
    KakaoLinkResponse() {
    }
}
