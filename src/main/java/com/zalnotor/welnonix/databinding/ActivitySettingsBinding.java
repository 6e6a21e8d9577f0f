/*
 * Pairs a constraint-layout root with its back button, both supplied through the constructor with
 * no lookup or null check. getRoot returns that root layout.
 */
package com.zalnotor.welnonix.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton backButton;

    public ActivitySettingsBinding(ConstraintLayout constraintLayout, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.backButton = imageButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
