/*
 * Tests mediation callers end to end against the callbacks and functions that answer them.
 * Listeners are Proxy fakes that log each call into one shared list and answer by method name.
 * Calls are SparseArrays keyed as in the other bridge tests, with the method id under -99999987.
 * Some answers are themselves Functions, such as a request info, a native ad or a wrapped
 * callback. The test feeds these back into further callers, so one request can cross the bridge
 * more than once.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.AdSlotFunction;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.DislikeCallbackAdapter;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.DislikeCallbackWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.ExpressRenderFunction;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback.ShakeViewFunction;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.DislikeEventCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.ExpressEventCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.NativeBannerCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.RequestInfoCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.ShakeEventCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.ViewIdCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji.s;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mediation callers and the callbacks/functions that answer them, end to end. */
@RunWith(RobolectricTestRunner.class)
public class MediationBridgeTest {

    /**
     * Shared by every fake in a test, so the final assertion checks the order across all
     * listeners.
     */
    private final List<String> log = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());

    /** Implements {@code type}: logs "name[args]" (objects by class name), answers by method name. */
    static <T> T fake(Class<T> type, List<String> log, Object... answers) {
        Map<String, Object> byName = new HashMap<>();
        // Answers alternate method name and value, so an odd count runs past the end of the array.
        for (int i = 0; i < answers.length; i += 2) {
            byName.put((String) answers[i], answers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            // Nulls, strings, numbers and booleans are logged by value; other objects by simple
            // class name. For example, (view, "timeout", 7) logs as "[View, timeout, 7]".
            log.add(m.getName() + (a == null ? "" : Arrays.stream(a).map(o -> o == null || o instanceof String
                    || o instanceof Number || o instanceof Boolean ? String.valueOf(o)
                    : o.getClass().getSimpleName()).collect(Collectors.toList())));
            return byName.get(m.getName());
        }));
    }

    /**
     * Builds a call holding only the method id, for functions that take no arguments.
     */
    static SparseArray<Object> call(int methodId) {
        SparseArray<Object> call = new SparseArray<>();
        call.put(-99999987, methodId);
        return call;
    }

    @Test
    public void eventCallersReachTheirListeners() {
        DislikeEventCaller dislike = new DislikeEventCaller(
                new DislikeCallbackAdapter(fake(IMediationDislikeCallback.class, log)));
        dislike.onSelected(2, "boring");
        dislike.onCancel();
        dislike.onShow();
        ExpressEventCaller express = new ExpressEventCaller(
                new ExpressRenderFunction(fake(MediationExpressRenderListener.class, log)));
        express.sendRenderSuccess(view, 320f, 50.5f, true);
        express.onRenderFail(view, "timeout", 7);
        express.onAdClick();
        express.onAdShow();
        new ShakeEventCaller(new ShakeViewFunction(fake(MediationShakeViewListener.class, log)))
                .onDismissed();
        // The dislike object hands its callback over wrapped; the peer calls back through it.
        SparseArray<?>[] sent = new SparseArray<?>[1];
        // The function stores the call it receives. setDislikeCallback should send id 270033 with
        // the callback, wrapped as a Function, in slot 0.
        new s(c -> sent[0] = c).setDislikeCallback(fake(IMediationDislikeCallback.class, log));
        assertEquals(270033, sent[0].get(-99999987));
        // Feeding that function to a DislikeEventCaller proves that the wrapped callback still
        // reaches the original fake: onSelected(1, "x") is logged last.
        new DislikeEventCaller((Function) sent[0].get(0)).onSelected(1, "x");
        assertEquals(Arrays.asList("onSelected[2, boring]", "onCancel", "onShow",
                "onRenderSuccess[View, 320.0, 50.5, true]", "onRenderFail[View, timeout, 7]", "onAdClick",
                "onAdShow", "onDismissed", "onSelected[1, x]"), log);
    }

    @Test
    public void queryCallersGetTheAnswersOfTheirFunctions() {
        IMediationSplashRequestInfo info =
                fake(IMediationSplashRequestInfo.class, log, "getAdnName", "pangle");
        IMediationNativeToBannerListener banner = ad -> {
            log.add(ad.getTitle());
            return view;
        };
        IMediationAdSlot slot = fake(IMediationAdSlot.class, log, "getMediationSplashRequestInfo", info,
                "getMediationNativeToBannerListener", banner);
        AdSlotFunction slotFunction = new AdSlotFunction(slot);

        // Asking the slot function for id 266102 returns the splash request info as a Function,
        // which the caller then queries.
        RequestInfoCaller request = new RequestInfoCaller((Function) slotFunction.apply(call(266102)));
        assertEquals("pangle", request.getAdnName());
        // getAppId has no answer in the fake, and it comes back as an empty string, not null.
        assertEquals("", request.getAppId());
        // A caller with no function returns null.
        assertNull(new RequestInfoCaller(null).getAdnName());

        // The native ad crosses as a function; the listener reads its title through the bridge.
        NativeBannerCaller nativeBanner =
                new NativeBannerCaller((Function) slotFunction.apply(call(266101)));
        // The ad function answers "Title" only to id 268001. The listener reads the title through
        // it and returns view, so the same view must come back.
        assertSame(view, nativeBanner.getBannerView(
                c -> Integer.valueOf(268001).equals(c.get(-99999987)) ? "Title" : null));
        assertEquals("Title", log.get(log.size() - 1));

        Map<String, Integer> extras = Collections.singletonMap("badge", 9);
        ViewIdCaller ids = new ViewIdCaller(new DislikeCallbackWrapper(
                fake(IMediationViewBinder.class, log, "getTitleId", 12, "getExtras", extras)));
        // Both a primitive id and an object come back through the caller; the extras map keeps its
        // identity.
        assertEquals(12, ids.getTitleId());
        assertSame(extras, ids.getExtras());
    }
}
