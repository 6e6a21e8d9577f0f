/*
 * Mirrors WebView loading progress into the progress bar of a ProgressWebView. The bar is hidden
 * when progress reaches 100 and shown again when a later load reports less.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalnotor.welnonix.widget.ProgressWebView;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressWebView progressView;

    public ProgressWebChromeClient(ProgressWebView view) {
        super();
        this.progressView = view;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        ProgressWebView view = this.progressView;
        if (progress == 100) {
            view.progressBar.setVisibility(View.GONE);
        } else {
            // A bar hidden after a finished load becomes visible again when progress drops below
            // 100. For example, a new page reporting 10 makes it visible and sets it to 10.
            if (view.progressBar.getVisibility() == View.GONE) {
                view.progressBar.setVisibility(View.VISIBLE);
            }
            view.progressBar.setProgress(progress);
        }

        super.onProgressChanged(webView, progress);
    }
}
