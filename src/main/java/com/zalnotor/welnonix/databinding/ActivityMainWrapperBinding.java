/*
 * Holds a coordinator-layout root and a nested main-activity binding, both passed in through the
 * constructor. getRoot returns the coordinator layout, so the nested binding's views sit under
 * that root.
 */
package com.zalnotor.welnonix.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainWrapperBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ActivityMainBinding activityMain;

    public ActivityMainWrapperBinding(CoordinatorLayout coordinatorLayout, ActivityMainBinding activityMainBinding) {
        this.rootView = coordinatorLayout;
        this.activityMain = activityMainBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
