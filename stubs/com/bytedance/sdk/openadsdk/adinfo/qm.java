// Stand-in for the ad SDK's adinfo.qm (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.adinfo;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.DislikeInfo;

import java.util.function.Function;

/** Dislike info on the other side of the bridge, reached through its function. */
public class qm implements DislikeInfo {

    private final Function<SparseArray<Object>, Object> function;

    public qm(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
