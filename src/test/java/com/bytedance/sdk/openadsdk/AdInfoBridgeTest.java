/*
 * Tests adinfo readers and forwarders that talk to a host through a Function over SparseArray
 * calls. In each call, key -99999987 holds the method id, key -99999985 holds the expected return
 * type, and keys 0, 1, … hold the arguments. The fake host records every call in one shared list
 * and returns a fixed reply. Readers ask once for a SparseArray and take their fields from its
 * keys. Forwarders send one call each, with their code and arguments.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adinfo.AdErrorInfo;
import com.bytedance.sdk.openadsdk.adinfo.AppComplianceInfo;
import com.bytedance.sdk.openadsdk.adinfo.DownloadStatusBridge;
import com.bytedance.sdk.openadsdk.adinfo.ImageInfo;
import com.bytedance.sdk.openadsdk.feed.video.custom.bridge.CustomizeVideoBridge;
import com.bytedance.sdk.openadsdk.m.ji.s.ji.c;
import com.bytedance.sdk.openadsdk.m.ji.s.ji.le;
import com.bytedance.sdk.openadsdk.mediation.ad.ji.ji.ji.ji;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The adinfo readers and the forwarders that send codes and slots to the host function. */
@RunWith(RobolectricTestRunner.class)
public class AdInfoBridgeTest {

    /**
     * Collects every call from every host in this test, in order, so describe can refer to calls
     * by position.
     */
    private final List<SparseArray<Object>> sent = new ArrayList<>();

    /**
     * Answers every call with the same reply, whatever the method id, after appending the call to
     * sent.
     */
    private Function<SparseArray<Object>, Object> host(Object reply) {
        return call -> {
            sent.add(call);
            return reply;
        };
    }

    /** "id->ReturnType slot0 slot1 ..." */
    private String describe(int index) {
        SparseArray<Object> call = sent.get(index);
        // Reads the method id from key -99999987 and the return type from key -99999985. The
        // latter must be a Class, or the cast fails.
        StringBuilder text = new StringBuilder(call.get(-99999987) + "->"
                + ((Class<?>) call.get(-99999985)).getSimpleName());
        // Stops at the first missing key, so arguments must sit in slots 0, 1, … with no gaps. For
        // example, slots 0 and 1 holding 5 and "err" append " 5 err".
        for (int slot = 0; call.indexOfKey(slot) >= 0; slot++) {
            text.append(' ').append(call.get(slot));
        }
        return text.toString();
    }

    @Test
    public void readersTakeTheirFieldsFromTheReply() {
        Map<String, String> permissions = Collections.singletonMap("camera", "take photos");
        // One reply serves all three readers: the 263xxx keys feed the error info, the 230xxx keys
        // the image, and the 250xxx keys the compliance info. Each reader reads only its own keys.
        SparseArray<Object> reply = new SparseArray<>();
        reply.put(263001, 40029);
        reply.put(263002, "no fill");
        reply.put(230001, 640);
        reply.put(230003, "https://img.example/a.png");
        reply.put(230004, 1.5d);
        reply.put(230005, true);
        reply.put(250001, "Puzzle");
        reply.put(250006, permissions);
        AdErrorInfo error = new AdErrorInfo(host(reply));
        ImageInfo image = new ImageInfo(host(reply));
        AppComplianceInfo compliance = new AppComplianceInfo(host(reply));

        assertEquals(40029, error.getCode());
        assertEquals("no fill", error.getMsg());
        assertEquals(640, image.getWidth());
        assertEquals("https://img.example/a.png", image.getImageUrl());
        assertEquals(1.5d, image.getDuration(), 0d);
        assertTrue(image.isValid());
        assertEquals("Puzzle", compliance.getAppName());
        // The permissions map is handed through as the same object, not copied into a new one.
        assertSame(permissions, compliance.getPermissionsMap());
        // Each reader made exactly one call, asking with id -99999986 for a SparseArray reply.
        for (int i = 0; i < 3; i++) {
            assertEquals("-99999986->SparseArray", describe(i));
        }
    }

    @Test
    public void readersKeepTheirDefaultsWithoutASparseArrayReply() {
        // A reply that is not a SparseArray, or no host at all, leaves code 0, message null, width
        // 0 and valid false.
        AdErrorInfo error = new AdErrorInfo(host("not an array"));
        ImageInfo image = new ImageInfo(null);
        assertEquals(0, error.getCode());
        assertNull(error.getMsg());
        assertEquals(0, image.getWidth());
        assertFalse(image.isValid());
    }

    @Test
    public void forwardersSendTheirCodesAndSlots() {
        new DownloadStatusBridge(host(null)).cancelDownload();
        new c(host(null)).ji(5, "err");
        new le(host(null)).ji();
        new CustomizeVideoBridge(host(null)).reportVideoStartError(3, 4);
        ji nativeAd = new ji(host(null));
        nativeAd.getDislikeDialog(new TTDislikeDialogAbstract() {
            @Override
            public int[] getTTDislikeListViewIds() {
                return new int[] {7, 8};
            }
        });
        // Each forwarder sends one call with a Void return type and its arguments in slots. For
        // example, reportVideoStartError(3, 4) becomes "162108->Void 3 4". The native ad object
        // adds entries 4 and 5.
        assertEquals(Arrays.asList("222102->Void", "143101->Void 5 err", "124104->Void",
                "162108->Void 3 4", "-99999986->SparseArray"), Arrays.asList(describe(0), describe(1),
                describe(2), describe(3), describe(4)));
        // The list view ids cross as Integer[] next to the dialog.
        assertEquals(268019, sent.get(5).get(-99999987));
        // The int[] from the dislike dialog arrives boxed element by element in slot 1.
        assertArrayEquals(new Integer[] {7, 8}, (Integer[]) sent.get(5).get(1));
        // A peer answers in the return type that the call names.
        assertEquals(4.5, new ji(c -> c.get(-99999985) == Double.class ? 4.5 : "4.5").getStarRating(), 0);
    }
}
