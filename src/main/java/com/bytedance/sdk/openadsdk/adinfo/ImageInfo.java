/*
 * Exposes image metadata (size, URL, duration and a validity flag) taken from the host callback.
 * The constructor asks for the data once and converts a SparseArray reply into a ValueSet. Each
 * getter then reads one key from that set.
 */
package com.bytedance.sdk.openadsdk.adinfo;

import util.CallHeaders;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.adexpress.dynamic.interact.ValueSetConverter;
import com.bytedance.sdk.openadsdk.TTImage;

import common.Defaults;

import java.util.function.Function;

public class ImageInfo extends TTImage {

    private final Function<SparseArray<Object>, Object> callback;
    /**
     * Remains the default value set when the host reply is not a SparseArray.
     */
    private ValueSet values = Defaults.DEFAULT_VALUES;

    public ImageInfo(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback == null ? Defaults.DEFAULT_CALLBACK : callback);
        // Asks the host callback for the image fields as a SparseArray
        SparseArray<Object> args = new SparseArray<>();
        CallHeaders.putRequest(-99999986, args, -99999987, -99999985, SparseArray.class);
        Object val = this.callback.apply(args);
        // A null or non-SparseArray reply leaves values unchanged, so the getters return whatever
        // the defaults hold.
        if (val instanceof SparseArray) {
            values = ValueSetConverter.fromArray((SparseArray<Object>) val);
        }
    }

    @Override
    public int getHeight() {
        return values.intValue(230002);
    }

    @Override
    public int getWidth() {
        return values.intValue(230001);
    }

    @Override
    public String getImageUrl() {
        return values.stringValue(230003);
    }

    @Override
    public boolean isValid() {
        // Returns the stored flag as it is, without checking width, height or URL.
        return values.booleanValue(230005);
    }

    @Override
    public double getDuration() {
        // Read as a double from its own key and not derived from the other fields.
        return values.doubleValue(230004);
    }
}
