// Stand-in for the ad SDK's mediation.ad.ji.ji.s.s (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.s;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.DislikeCallbackAdapter;

/** A dislike callback as a bridge function; the work is DislikeCallbackAdapter's. */
public class s extends DislikeCallbackAdapter {

    public s(IMediationDislikeCallback callback) {
        super(callback);
    }
}
