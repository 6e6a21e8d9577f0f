// Stand-in for the ad SDK's mediation.ad.ji.ji.ji.gi (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;

import java.util.function.Function;

/** A native ad's app info, reached through its bridge function. */
public class gi implements MediationNativeAdAppInfo {

    private final Function<SparseArray<Object>, Object> function;

    public gi(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
