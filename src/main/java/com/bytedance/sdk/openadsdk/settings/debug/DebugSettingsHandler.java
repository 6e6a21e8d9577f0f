/*
 * Handles debug settings messages. An event with id 10003 carries a map of overrides at key 20003.
 * Each entry is written to the runtime's SettingsStore under its key plus "_qa_modify_setting", so
 * "foo" becomes "foo_qa_modify_setting". It can also send settings out: reportSettings builds an
 * event with id 10001 that holds the JSON at key 20001. It passes that event to a static
 * interceptor, and only after setInterceptor has set one. One shared instance comes from a holder
 * class.
 */
package com.bytedance.sdk.openadsdk.settings.debug;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.ArrayParams;
import com.bytedance.sdk.component.storage.kv.SettingsStore;
import com.bytedance.sdk.openadsdk.core.SdkRuntime;
import com.bytedance.sdk.openadsdk.wrapper.AdEventBuilder;

import common.ValueReader;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public class DebugSettingsHandler implements Function {

    private static Function<SparseArray<Object>, Object> interceptor = null;

    private DebugSettingsHandler() {
    }

    public static DebugSettingsHandler getInstance() {
        // The holder idiom creates the instance when SingletonHolder is first loaded, which
        // happens on the first call here.
        return SingletonHolder.getInstance();
    }

    public Object handle(SparseArray<Object> source) {

        ValueReader reader = ArrayParams.toValueReader(source);
        // slot -99999987 holds the event id
        int type = reader.intValue(-99999987, 0);

        // Any other id is ignored and handle returns null.
        if (type == 10003) {
            // This is an unchecked cast. A value that is not a String throws ClassCastException
            // later, when the loop assigns it.
            Map<String, String> newValInMap = (Map) reader.objectValue(20003, Map.class);
            applySettings(newValInMap);
        }

        return null;
    }

    private void applySettings(Map<String, String> settings) {

        SettingsStore store = SdkRuntime.get().settingsStore;

        // Nothing is written if the map is missing or the runtime has no settings store yet.
        if (settings != null && store != null) {

            for (Map.Entry<String, String> entry : settings.entrySet()) {

                String key = entry.getKey();
                String value = entry.getValue();

                // The suffix keeps each override apart from the regular setting stored under the
                // bare key.
                String keyToStore = key + "_qa_modify_setting";
                store.put(keyToStore, value);
            }
        }
    }

    public static void setInterceptor(Function<SparseArray<Object>, Object> interceptor) {
        DebugSettingsHandler.interceptor = interceptor;
    }

    public static void reportSettings(JSONObject val) {

        // Without an interceptor, the report is silently dropped.
        if (interceptor != null) {

            AdEventBuilder builder = AdEventBuilder.create();
            builder.eventId(10001).returnType(Void.class);
            builder.put(20001, val);
            interceptor.apply(builder.build());
        }
    }

    @Override
    public Object apply(Object o) {
        return handle((SparseArray<Object>) o);
    }

    public static class SingletonHolder {
        private static final DebugSettingsHandler INSTANCE = new DebugSettingsHandler();
        public static DebugSettingsHandler getInstance() {
            return INSTANCE;
        }
    }
}
