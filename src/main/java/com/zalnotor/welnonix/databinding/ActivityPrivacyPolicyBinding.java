package com.zalnotor.welnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.welnonix.widget.ProgressWebView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final ProgressWebView webView;
    public final TextView titleText;

    public ActivityPrivacyPolicyBinding(LinearLayout linearLayout, ImageButton imageButton, ProgressWebView progressWebView, TextView textView) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.webView = progressWebView;
        this.titleText = textView;
    }

    /**
     * Inflates without a parent and checks every required child in order. The first one not found
     * is reported by resource name in a NullPointerException.
     */
    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131492898, null, false);
        // missingId is moved on before each lookup, so the error names exactly the view that
        // failed.
        int missingId = 2131296357;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131296357);
        if (imageButton != null) {
            missingId = 2131296635;
            ProgressWebView progressWebView = (ProgressWebView) ViewBindings.findChildViewById(view, 2131296635);
            if (progressWebView != null) {
                missingId = 2131296903;
                // required container view, checked but not kept as a field
                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296903) != null) {
                    missingId = 2131296906;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296906);
                    if (textView != null) {
                        // The cast assumes the layout's top element is a LinearLayout.
                        return new ActivityPrivacyPolicyBinding((LinearLayout) view, imageButton, progressWebView, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

}
