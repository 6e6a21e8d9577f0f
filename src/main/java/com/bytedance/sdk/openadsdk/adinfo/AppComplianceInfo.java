/*
 * Exposes an app's compliance details (names, version, developer, URLs, registration data and a
 * permissions map) fetched from the host callback. One request is made in the constructor, and its
 * SparseArray reply becomes a ValueSet. After that, each getter is a plain keyed lookup with no
 * further callback calls, so the values are fixed for the object's lifetime.
 */
package com.bytedance.sdk.openadsdk.adinfo;

import util.CallHeaders;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.adexpress.dynamic.interact.ValueSetConverter;
import com.bytedance.sdk.openadsdk.ComplianceInfo;

import common.Defaults;

import java.util.Map;
import java.util.function.Function;

public class AppComplianceInfo implements ComplianceInfo {

    private final Function<SparseArray<Object>, Object> callback;
    /**
     * Kept as Defaults.DEFAULT_VALUES unless the constructor gets a SparseArray back, so the
     * getters never read from a null value set.
     */
    private ValueSet values = Defaults.DEFAULT_VALUES;

    public AppComplianceInfo(Function<SparseArray<Object>, Object> callback) {
        // Falls back to Defaults.DEFAULT_CALLBACK when null, because the constructor calls apply
        // on this field right away.
        this.callback = (callback == null ? Defaults.DEFAULT_CALLBACK : callback);
        // Asks the host callback for the compliance fields as a SparseArray
        SparseArray<Object> args = new SparseArray<>();
        CallHeaders.putRequest(-99999986, args, -99999987, -99999985, SparseArray.class);
        Object val = this.callback.apply(args);
        // Any reply that is not a SparseArray, including null, is ignored, and the defaults stay
        // in use.
        if (val instanceof SparseArray) {
            values = ValueSetConverter.fromArray((SparseArray<Object>) val);
        }
    }

    @Override
    public String getPrivacyUrl() {
        return values.stringValue(250004);
    }

    @Override
    public String getPermissionUrl() {
        return values.stringValue(250005);
    }

    @Override
    public String getFunctionDescUrl() {
        return values.stringValue(250007);
    }

    @Override
    public String getAppName() {
        return values.stringValue(250001);
    }

    @Override
    public String getAppVersion() {
        return values.stringValue(250002);
    }

    @Override
    public String getDeveloperName() {
        return values.stringValue(250003);
    }
    
    @Override
    public Map<String, String> getPermissionsMap() {
        // The Map.class lookup returns a raw Map, so the String-to-String entry types are not
        // checked here.
        return values.objectValue(250006, Map.class);
    }

    @Override
    public String getRegNumber() {
        return values.stringValue(250008);
    }

    @Override
    public String getRegUrl() {
        return values.stringValue(250009);
    }
}
