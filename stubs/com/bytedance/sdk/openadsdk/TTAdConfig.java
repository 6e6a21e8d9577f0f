// Stand-in for the ad SDK's TTAdConfig (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

/** What the builder set, kept as given. */
public final class TTAdConfig {
    private String appId;
    private String appName;
    private boolean allowShowNotify;
    private boolean debug;
    private boolean supportMultiProcess;
    private TTCustomController customController;
    private int[] directDownloadNetworkType;
    private String data;

    private TTAdConfig() {
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
