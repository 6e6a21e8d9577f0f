// Stand-in for the ad SDK's h.ji.ji.ji.ji (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.h.ji.ji.ji;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** Carries a dislike callback across the bridge. */
public class ji {

    private final TTAdDislike.DislikeInteractionCallback callback;

    public ji(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }
}
