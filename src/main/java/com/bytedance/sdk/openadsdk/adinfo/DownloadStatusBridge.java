/*
 * Turns download control calls into requests on a host callback. Each method builds a one-entry
 * SparseArray tagged with its own action code, then calls apply and ignores the result.
 */
package com.bytedance.sdk.openadsdk.adinfo;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.DownloadStatusController;

import common.Defaults;

import java.util.function.Function;

public class DownloadStatusBridge implements DownloadStatusController {

    /**
     * Never null after construction, since a null argument is replaced with
     * Defaults.DEFAULT_CALLBACK.
     */
    private final Function<SparseArray<Object>, Object> callback;

    public DownloadStatusBridge(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback == null ? Defaults.DEFAULT_CALLBACK : callback;
    }

    @Override
    public void cancelDownload() {
        // Forwards the action code to the host callback; no result is expected
        SparseArray<Object> args = new SparseArray<>(1);
        CallHeaders.putRequest(222102, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    @Override
    public void changeDownloadStatus() {
        // Same pattern as cancelDownload, with action code 222101 instead of 222102.
        SparseArray<Object> args = new SparseArray<>(1);
        CallHeaders.putRequest(222101, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }
}
