// Stand-in for the ad SDK's TTImage (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public abstract class TTImage {

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract String getImageUrl();

    public abstract boolean isValid();

    public abstract double getDuration();
}
