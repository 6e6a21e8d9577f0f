/*
 * Opens the privacy policy and terms activities and checks the title, the URL the web view last
 * loaded, that back finishes the page, and that the progress bar follows the web view's chrome
 * client.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;

import com.zalnotor.welnonix.databinding.ActivityPrivacyPolicyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyPagesTest {

    /**
     * Clicks back after the checks, so callers assert isFinishing afterwards.
     */
    private static void assertPage(ActivityPrivacyPolicyBinding binding, String title, String url) {
        assertEquals(title, binding.titleText.getText().toString());
        assertEquals(url, shadowOf(binding.webView).getLastLoadedUrl());
        binding.backButton.performClick();
    }

    @Test
    public void privacyPolicyPageOpensItsUrlAndBackCloses() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertPage(page.binding, "Privacy Policy", "https://docs.example/common/privacy_policy.html");
        assertTrue(page.isFinishing());
    }

    @Test
    public void termsPageOpensItsUrlAndBackCloses() {
        TermsActivity page = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertPage(page.binding, "Terms of Use", "https://docs.example/common/eula.html");
        assertTrue(page.isFinishing());
    }

    @Test
    public void progressBarFollowsThePageAndHidesAt100() {
        TermsActivity page = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebChromeClient client = shadowOf(page.binding.webView).getWebChromeClient();
        // Hides the bar first so the next step shows that progress makes it visible again.
        page.binding.webView.progressBar.setVisibility(View.GONE);
        // Feeds progress through the client the activity registered, as the web view itself would.
        client.onProgressChanged(page.binding.webView, 40);
        assertEquals(View.VISIBLE, page.binding.webView.progressBar.getVisibility());
        assertEquals(40, page.binding.webView.progressBar.getProgress());
        // At 100 the page counts as loaded and the bar goes away.
        client.onProgressChanged(page.binding.webView, 100);
        assertEquals(View.GONE, page.binding.webView.progressBar.getVisibility());
    }
}
