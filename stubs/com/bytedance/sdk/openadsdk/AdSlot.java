// Stand-in for the ad SDK's AdSlot (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

/**
 * An ad request. The stand-in serves the same test ads for every slot, so it keeps only the express
 * view size, which sizes the banner; the other settings are accepted and not needed.
 */
public final class AdSlot {
    private float expressWidth;
    private float expressHeight;

    private AdSlot() {
    }

    /** Accepted express view width in dp. */
    float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    /** Accepted express view height in dp (0 = any). */
    float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
