/*
 * Shows the terms-of-use page in a WebView, reusing the privacy policy layout with a different
 * title and a back-button listener built with index 2.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.ActivityClickListener;

import android.os.Bundle;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.databinding.ActivityPrivacyPolicyBinding;

public class TermsActivity extends BaseActivity {

    public final static int defaultIndex = 0;
    /**
     * Uses the privacy policy layout's binding, since this screen has the same title, back button
     * and WebView.
     */
    public ActivityPrivacyPolicyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText(getResources().getString(R.string.terms_of_use_title));
        // defaultIndex + 2 evaluates to 2, unlike the 0 that PrivacyPolicyActivity passes.
        binding.backButton.setOnClickListener(new ActivityClickListener(this, defaultIndex + 2));

        // Lets the WebView use the page's viewport meta tag when laying it out.
        binding.webView.getSettings().setUseWideViewPort(true);
        String url = "https://docs.example/common/eula.html";
        binding.webView.loadUrl(url);
    }
}
