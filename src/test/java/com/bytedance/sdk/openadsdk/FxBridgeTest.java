/*
 * Drives each fx sender through its adapter onto a logging fake listener, end to end. Each sender
 * calls its adapter, and the adapter unpacks the call onto the matching listener method. The
 * shared log then shows the method and argument types that arrived, in call order. The fake comes
 * from MediationBridgeTest and answers only getEstimatedInteractionArea.
 */
package com.bytedance.sdk.openadsdk;

import static com.bytedance.sdk.openadsdk.MediationBridgeTest.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.bytedance.sdk.openadsdk.fx.bridge.sender.EasyPlayWidgetSender;
import com.bytedance.sdk.openadsdk.fx.bridge.sender.InteractionEventSender;
import com.bytedance.sdk.openadsdk.fx.bridge.sender.RenderSuccessSender;
import com.bytedance.sdk.openadsdk.fx.listener.adapter.AdInteractionAdapter;
import com.bytedance.sdk.openadsdk.fx.listener.adapter.EasyPlayWidgetAdapter;
import com.bytedance.sdk.openadsdk.fx.listener.adapter.RenderSuccessAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** fx senders and the adapters that unpack them onto listeners, end to end. */
@RunWith(RobolectricTestRunner.class)
public class FxBridgeTest {

    @Test
    public void sendersReachTheirListeners() throws Exception {
        List<String> log = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // Width 300, height 250 and the flag false should reach onRenderSuccess unchanged, along
        // with the view.
        new RenderSuccessSender(new RenderSuccessAdapter(fake(TTNativeAd.ExpressRenderListener.class, log)))
                .sendRenderSuccess(view, 300f, 250f, false);

        InteractionEventSender interaction = new InteractionEventSender(
                new AdInteractionAdapter(fake(TTNativeAd.AdInteractionListener.class, log)));
        // Null events are passed here, yet the log expects an AdInteractionEvent object to arrive
        // at the listener.
        interaction.sendAdClick(view, null);
        interaction.sendCreativeClick(view, null);
        interaction.sendAdShow(null);

        JSONObject area = new JSONObject().put("width", 120);
        EasyPlayWidgetSender widget = new EasyPlayWidgetSender(new EasyPlayWidgetAdapter(
                fake(TTNativeAd.EasyPlayWidgetListener.class, log, "getEstimatedInteractionArea", area)));
        widget.sendInfo(new JSONObject());
        assertSame(area, widget.requestInfo());
        widget.sendCanRenderSuccess(new JSONObject());
        widget.sendCanRenderFail(new JSONObject());
        widget.sendClose();

        // A call with no arguments is logged as its bare name, as with getEstimatedInteractionArea
        // and onClose.
        assertEquals(Arrays.asList("onRenderSuccess[View, 300.0, 250.0, false]",
                "onAdClicked[View, AdInteractionEvent]", "onAdCreativeClick[View, AdInteractionEvent]",
                "onAdShow[AdInteractionEvent]", "onInfo[JSONObject]", "getEstimatedInteractionArea",
                "onCanRenderSuccess[JSONObject]", "onCanRenderFail[JSONObject]", "onClose"), log);
    }
}
