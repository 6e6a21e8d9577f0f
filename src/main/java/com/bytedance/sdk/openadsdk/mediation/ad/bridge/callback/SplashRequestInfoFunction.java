/*
 * Serves the four string fields of an IMediationSplashRequestInfo to id-coded requests such as
 * those RequestInfoCaller builds. Each id maps to one getter. A missing request info or a null
 * field comes back as an empty string rather than null, while unrecognised ids return null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

import bridge.Params;

import java.util.function.Function;

public class SplashRequestInfoFunction implements Function {

    private final IMediationSplashRequestInfo requestInfo;

    public SplashRequestInfoFunction(IMediationSplashRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray<Object>) obj);
    }

    /**
     * There is no early null check here; each case guards requestInfo itself, so a null request
     * info still answers known ids with "" instead of null.
     */
    public Object dispatch(SparseArray<Object> objectSparseArray) {
        // key -99999987 carries the id of the requested method
        int methodId = new Params(objectSparseArray).values().intValue(-99999987, 0);
        switch (methodId) {
            case 267001:
                // The getter runs twice, once for the null test and once for the returned value.
                return String.valueOf(requestInfo != null && requestInfo.getAdnName() != null ? requestInfo.getAdnName() : "");
            case 267002:
                return String.valueOf(requestInfo != null && requestInfo.getAdnSlotId() != null ? requestInfo.getAdnSlotId() : "");
            case 267003:
                return String.valueOf(requestInfo != null && requestInfo.getAppId() != null ? requestInfo.getAppId() : "");
            case 267004:
                return String.valueOf(requestInfo != null && requestInfo.getAppkey() != null ? requestInfo.getAppkey() : "");
            default:
                return null;
        }
    }
}
