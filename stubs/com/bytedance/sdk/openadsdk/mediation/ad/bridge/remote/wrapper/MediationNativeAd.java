// Stand-in for the ad SDK's MediationNativeAd (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.remote.wrapper;

import android.util.SparseArray;

import java.util.function.Function;

/** A native ad as it crosses the bridge: the function that answers its calls. */
public interface MediationNativeAd extends Function<SparseArray<Object>, Object> {
}
