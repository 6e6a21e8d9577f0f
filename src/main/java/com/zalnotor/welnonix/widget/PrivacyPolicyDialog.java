package com.zalnotor.welnonix.widget;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.ui.PrivacyPolicyButtonListener;
import app.ui.PrivacyPolicyCallback;
import app.welnonix.glue.PolicyLinkSpan;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.MainActivity;

/**
 * Asks for the privacy policy and terms on the first run. The text links to the terms
 * (PolicyLinkSpan 0) and the privacy policy (PolicyLinkSpan 1); decline and accept go through
 * PrivacyPolicyButtonListener 0 and 1, which read the activity from callback.
 */
public class PrivacyPolicyDialog extends Dialog {
    public PrivacyPolicyCallback callback;

    public PrivacyPolicyDialog(MainActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        String terms = activity.getString(R.string.policy_terms_link);
        String privacy = activity.getString(R.string.policy_privacy_link);
        String text = activity.getString(R.string.policy_text, terms, privacy);
        SpannableString content = new SpannableString(text);
        int start = text.indexOf(terms);
        content.setSpan(new PolicyLinkSpan(activity, 0), start, start + terms.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        content.setSpan(new PolicyLinkSpan(activity, 1), start, start + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView contentView = findViewById(R.id.policy_content_text);
        contentView.setText(content);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.policy_decline_button).setOnClickListener(new PrivacyPolicyButtonListener(this, 0));
        findViewById(R.id.policy_agree_button).setOnClickListener(new PrivacyPolicyButtonListener(this, 1));
    }
}
