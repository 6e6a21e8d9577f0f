/*
 * Declares no fields, and getRoot always returns null, so the binding carries no view.
 */
package com.zalnotor.welnonix.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NavHeaderMainBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
