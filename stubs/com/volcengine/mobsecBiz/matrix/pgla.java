// Stand-in for the ad SDK's security module report entry (com.volcengine; the SDK is not served by any registry).
package com.volcengine.mobsecBiz.matrix;

import android.util.Log;

public class pgla {

    /** Takes a report: logged locally under tag "mobsec", nothing is decoded or sent. */
    public static void a(int code, int flags, int channel, String message, Object extra) {
        Log.i("mobsec", code + "/" + flags + "/" + channel + ": " + message);
    }
}
