// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.kakaolink.v2;

import android.content.Context;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import java.util.Map;

/**
 * Sends a feed message. Here nothing leaves the device: a complete template (content with a title, an
 * image URL and a link with a URL) is reported as sent to the callback, an incomplete one as failed.
 */
public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    private KakaoLinkService() {
    }

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, FeedTemplate template, Map<String, String> serverCallbackArgs,
                            ResponseCallback<KakaoLinkResponse> callback) {
        String error = check(context, template);
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onFailure(new ErrorResult(error));
        } else {
            callback.onSuccess(new KakaoLinkResponse());
        }
    }

    /** Null when the message can be sent, otherwise why not. */
    private static String check(Context context, FeedTemplate template) {
        if (context == null) return "context is null";
        if (template == null) return "template is null";
        ContentObject content = template.getContent();
        if (content == null) return "content is missing";
        if (isEmpty(content.getTitle())) return "content title is missing";
        if (isEmpty(content.getImageUrl())) return "content image url is missing";
        LinkObject link = content.getLink();
        if (link == null || (isEmpty(link.getWebUrl()) && isEmpty(link.getMobileWebUrl()))) {
            return "content link is missing";
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
