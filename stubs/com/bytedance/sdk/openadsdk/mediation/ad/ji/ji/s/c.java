// Stand-in for the ad SDK's mediation.ad.ji.ji.s.c (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.s;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.DislikeCallbackWrapper;

/** A view binder as a bridge function; the work is DislikeCallbackWrapper's. */
public class c extends DislikeCallbackWrapper {

    public c(IMediationViewBinder binder) {
        super(binder);
    }
}
