// Stand-in for the ad SDK's TTFeedAd (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {

    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoAutoStart();

        void reportVideoPause(long position);

        void reportVideoContinue(long position);

        void reportVideoFinish();

        void reportVideoError(long position, int errorCode, int extraCode);

        void reportVideoStartError(int errorCode, int extraCode);

        void reportVideoBreak(long position);
    }
}
