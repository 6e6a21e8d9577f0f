/*
 * Inflates the privacy-policy layout and looks up four views in a fixed order: the back button,
 * the progress web view, the title bar and the title text. A binding is returned only when all
 * four are found, with the inflated root cast to LinearLayout. Otherwise the method throws and
 * names the first absent view.
 */
package com.zalnotor.welnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.welnonix.R;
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
     * Inflates with no parent, so the caller must attach getRoot() itself. The first lookup that
     * returns null ends the chain and reaches the throw below.
     */
    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_privacy_policy, null, false);
        // missingId is moved ahead before each lookup, so a failed lookup leaves it naming that
        // view. For example, if the web view is absent, it holds progress_web_view when the
        // exception is built.
        int missingId = R.id.back_button;
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (imageButton != null) {
            missingId = R.id.progress_web_view;
            ProgressWebView progressWebView = ViewBindings.findChildViewById(view, R.id.progress_web_view);
            if (progressWebView != null) {
                missingId = R.id.title_bar;
                // required container view, checked but not kept as a field
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.title_bar) != null) {
                    missingId = R.id.title_text;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.title_text);
                    if (textView != null) {
                        return new ActivityPrivacyPolicyBinding((LinearLayout) view, imageButton, progressWebView, textView);
                    }
                }
            }
        }
        // Resolves the ID to its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

}
