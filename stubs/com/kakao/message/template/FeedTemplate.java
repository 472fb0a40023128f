// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.message.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A feed message: content, optional social counts and buttons. */
public class FeedTemplate {
    private final ContentObject content;
    private final SocialObject social;
    private final List<ButtonObject> buttons;

    private FeedTemplate(Builder builder) {
        this.content = builder.content;
        this.social = builder.social;
        this.buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
    }

    public static Builder newBuilder(ContentObject content) {
        return new Builder(content);
    }

    public ContentObject getContent() {
        return content;
    }

    public SocialObject getSocial() {
        return social;
    }

    public List<ButtonObject> getButtons() {
        return buttons;
    }

    public static class Builder {
        private final ContentObject content;
        private SocialObject social;
        private final List<ButtonObject> buttons = new ArrayList<>();

        Builder(ContentObject content) {
            this.content = content;
        }

        public Builder setSocial(SocialObject social) {
            this.social = social;
            return this;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public FeedTemplate build() {
            return new FeedTemplate(this);
        }
    }
}
