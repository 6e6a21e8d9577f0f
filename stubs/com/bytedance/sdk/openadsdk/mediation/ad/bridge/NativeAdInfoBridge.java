// Stand-in for the ad SDK's NativeAdInfoBridge (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/** A native ad reached through its bridge function; the work is mediation.ad.ji.ji.ji.ji's. */
public class NativeAdInfoBridge extends com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji.ji {

    public NativeAdInfoBridge(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
