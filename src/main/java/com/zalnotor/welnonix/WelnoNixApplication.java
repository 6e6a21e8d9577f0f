package com.zalnotor.welnonix;

import android.app.Application;

import ads.AdSdkInitializer;
import app.view.AppUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Once the privacy policy has been accepted, every start of the process sets up analytics and the
 * ad SDK, as accepting it does, so that the splash and play screens find the ad SDK ready.
 */
public class WelnoNixApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (!AppUtils.getBoolean(this, "show_policy_dialog_for_once", true)) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            AdSdkInitializer.init(this);
        }
    }
}
