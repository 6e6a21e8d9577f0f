// Stand-in for the ad SDK's TTAppDownloadListener (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

/** Download progress listener; this stand-in never serves download ads, so nothing is reported. */
public interface TTAppDownloadListener {
}
