// Stand-in for umeng analytics' MobclickAgent (the SDK is not served by any registry).
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO, MANUAL
    }

    /** No pages are collected by this stand-in. */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
