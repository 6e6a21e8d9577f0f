/*
 * Shows the privacy policy page in a WebView under a titled header whose back button gets an
 * ActivityClickListener built with index 0.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.ActivityClickListener;

import android.os.Bundle;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Passed to the back-button listener; TermsActivity passes this value plus 2.
     */
    public final static int defaultIndex = 0;
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText(getResources().getString(R.string.title_privacy_policy_activity));
        binding.backButton.setOnClickListener(new ActivityClickListener(this, defaultIndex));

        // Lets the WebView use the page's viewport meta tag when laying it out.
        binding.webView.getSettings().setUseWideViewPort(true);
        String url = "https://docs.example/common/privacy_policy.html";
        binding.webView.loadUrl(url);
    }
}
