// Stand-in for the ad SDK's DownloadStatusController (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
    void cancelDownload();

    void changeDownloadStatus();
}
