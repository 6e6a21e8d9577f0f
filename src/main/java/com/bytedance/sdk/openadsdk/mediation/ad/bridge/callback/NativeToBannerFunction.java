/*
 * Lets the bridge ask an IMediationNativeToBannerListener for a banner view built from a native
 * ad. dispatch recognises only id 266013, which NativeBannerCaller sends. It wraps the object at
 * key 0 in a NativeAdInfoBridge via ConvertUtils.toFunction and returns the listener's view. Every
 * other id, and a null listener, return null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.NativeAdInfoBridge;
import com.bytedance.sdk.openadsdk.adinfo.ConvertUtils;

import bridge.Params;
import bridge.ValueSet;

import java.util.function.Function;

public class NativeToBannerFunction implements Function {

    private final IMediationNativeToBannerListener listener;

    public NativeToBannerFunction(IMediationNativeToBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray<Object>) obj);
    }

    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (listener == null) {
            return null;
        }
        ValueSet param = new Params(objectSparseArray).values();
        // key -99999987 carries the id of the requested method
        int methodId = param.intValue(-99999987, 0);
        switch (methodId) {
            case 266013:
                // The native ad arrives as an untyped object and is wrapped first, so the listener
                // receives a NativeAdInfoBridge rather than the raw value.
                NativeAdInfoBridge nativeAd = new NativeAdInfoBridge(ConvertUtils.toFunction(param.objectValue(0, Object.class)));
                return listener.getMediationBannerViewFromNativeAd(nativeAd);
            default:
                return null;
        }
    }
}
