/*
 * Exposes an ad error whose code and message come from the host callback. The constructor makes
 * one request through the callback, and both getters read from the ValueSet built from the reply.
 */
package com.bytedance.sdk.openadsdk.adinfo;

import util.CallHeaders;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.adexpress.dynamic.interact.ValueSetConverter;
import com.bytedance.sdk.openadsdk.CSJAdError;

import common.Defaults;

import java.util.function.Function;

public class AdErrorInfo extends CSJAdError {

    private final Function<SparseArray<Object>, Object> callback;
    /**
     * Stays Defaults.DEFAULT_VALUES when the callback returns anything other than a SparseArray,
     * so the getters still have a value set to read.
     */
    private ValueSet values = Defaults.DEFAULT_VALUES;

    public AdErrorInfo(Function<SparseArray<Object>, Object> callback) {
        // A null callback is swapped for Defaults.DEFAULT_CALLBACK so the apply call below always
        // has a target.
        this.callback = (callback == null ? Defaults.DEFAULT_CALLBACK : callback);
        
        // Asks the host callback for the error fields as a SparseArray
        SparseArray<Object> args = new SparseArray<>();
        CallHeaders.putRequest(-99999986, args, -99999987, -99999985, SparseArray.class);
        Object val = this.callback.apply(args);
        // A null reply fails this instanceof test too, so it leaves the default values in place.
        if (val instanceof SparseArray) {
            values = ValueSetConverter.fromArray((SparseArray<Object>) val);
        }
    }

    @Override
    public int getCode() {
        return values.intValue(263001);
    }

    @Override
    public String getMsg() {
        return values.stringValue(263002);
    }
}
