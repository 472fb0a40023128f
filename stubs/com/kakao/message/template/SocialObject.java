// Stand-in for the Kakao SDK v1 link module (kakaolink.v2; Kakao is a messaging app), written from the
// app's calls in StoreDetailViewModel.onClickShareButton. Plain code, no network.
package com.kakao.message.template;

/** The counts shown under a feed message. */
public class SocialObject {
    private final int likeCount;
    private final int commentCount;
    private final int sharedCount;
    private final int viewCount;

    private SocialObject(Builder builder) {
        this.likeCount = builder.likeCount;
        this.commentCount = builder.commentCount;
        this.sharedCount = builder.sharedCount;
        this.viewCount = builder.viewCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public static class Builder {
        private int likeCount;
        private int commentCount;
        private int sharedCount;
        private int viewCount;

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setCommentCount(int commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        public Builder setSharedCount(int sharedCount) {
            this.sharedCount = sharedCount;
            return this;
        }

        public Builder setViewCount(int viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        public SocialObject build() {
            return new SocialObject(this);
        }
    }
}
