package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener given to splash ads of the download type; notified tells whether the user has
 * been told about the download.
 */
public final class AppDownloadListener implements TTAppDownloadListener {
    public boolean notified;
}
