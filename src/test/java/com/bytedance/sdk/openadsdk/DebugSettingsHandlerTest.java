/*
 * Tests DebugSettingsHandler in both directions. Incoming events go through the singleton's apply;
 * only event 10003 writes its map into the runtime's settings store. Outgoing reports go through
 * the static reportSettings and reach only an interceptor that has been set.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.SdkRuntime;
import com.bytedance.sdk.openadsdk.settings.debug.DebugSettingsHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsHandlerTest {

    @After
    public void reset() {
        // The store and the interceptor are static or singleton state, so they are cleared after
        // each test to keep them from reaching the next one.
        SdkRuntime.get().settingsStore = null;
        DebugSettingsHandler.setInterceptor(null);
    }

    @Test
    public void storesEvent10003AndReportsAsEvent10001() throws Exception {
        Map<String, String> store = new HashMap<>();
        SdkRuntime.get().settingsStore = store::put;
        SparseArray<Object> event = new SparseArray<>();
        // Id 10002 is not the stored event, so apply must leave the store empty.
        event.put(-99999987, 10002);
        event.put(20003, Collections.singletonMap("ad_timeout", "5"));
        DebugSettingsHandler handler = DebugSettingsHandler.getInstance();
        handler.apply(event);
        assertTrue(store.isEmpty());
        event.put(-99999987, 10003);
        handler.apply(event);
        // Each key is stored with "_qa_modify_setting" appended, and the value is kept as given.
        assertEquals(Collections.singletonMap("ad_timeout_qa_modify_setting", "5"), store);

        JSONObject settings = new JSONObject().put("ad_timeout", "5");
        List<SparseArray<Object>> reports = new ArrayList<>();
        // No interceptor is set yet, so this report must not reach the list below. The list holds
        // exactly one report afterwards.
        DebugSettingsHandler.reportSettings(settings);
        DebugSettingsHandler.setInterceptor(report -> reports.add(report));
        DebugSettingsHandler.reportSettings(settings);
        assertEquals(1, reports.size());
        assertEquals(10001, reports.get(0).get(-99999987));
        assertEquals(Void.class, reports.get(0).get(-99999985));
        // The report carries the settings object itself under key 20001, with id 10001 and a Void
        // return type.
        assertSame(settings, reports.get(0).get(20001));
    }
}
