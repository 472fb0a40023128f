// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.message.template;

/** A button under a feed message: its title and where it leads. */
public class ButtonObject {
    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public LinkObject getLink() {
        return link;
    }
}
